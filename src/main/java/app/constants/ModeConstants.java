/*
 * Defines three int mode constants, 0, 1 and 3, next to a companion instance that carries no
 * members of its own.
 */
package app.constants;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ModeConstants {
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    public static final int MODE_ACTIVE = 1;
    public static final int MODE_DONE = 3;
    public static final int MODE_IDLE = 0;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker argument and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
