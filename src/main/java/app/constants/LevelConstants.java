/*
 * Publishes three int levels, 0, 2 and 4, twice: as interface constants and again on a nested
 * holder whose one shared instance is exposed as VALUES.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

public interface LevelConstants {
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MID = 2;
    @NotNull
    public static final LevelValues VALUES = LevelValues.INSTANCE;

    public static final class LevelValues {
        public static final int LEVEL_HIGH = 4;
        public static final int LEVEL_LOW = 0;
        public static final int LEVEL_MID = 2;
        public static final LevelValues INSTANCE = new LevelValues();

        private LevelValues() {
        }
    }
}
