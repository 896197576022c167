/*
 * Holds UNSET_VALUE as 0; class initialization also builds an IntListBuffer(0) and discards it.
 */
package unnamed;

public abstract class ColorDefaults {
    public static final int UNSET_VALUE;

    static {
        UNSET_VALUE = 0;
        new IntListBuffer(0);
    }
}
