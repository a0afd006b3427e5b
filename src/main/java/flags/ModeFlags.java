/*
 * Bit-flag constants: FIRST is 2, SECOND is 4; combine with OR.
 */
package flags;

public interface ModeFlags {

    int NONE = 0;

    int FIRST = 1 << 1;

    int SECOND = 1 << 2;

}
