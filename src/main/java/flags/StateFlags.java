/*
 * Bit-flag states: LEGACY 2, ACTIVE 4, PAUSED 8; combinable.
 */
package flags;

public interface StateFlags {

    int NONE = 0;

    @Deprecated
    int LEGACY = 1 << 1;

    int ACTIVE = 1 << 2;

    int PAUSED = 1 << 3;

}
