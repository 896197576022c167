/*
 * Holds one int constant, ZERO, set to 0 in the static initializer.
 */
package unnamed;

public abstract class EmptyConstants
{
    public static final int ZERO;

    static {
        ZERO = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
