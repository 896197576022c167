/*
 * Holds DEFAULT_INDEX, fixed at 0, and runs two helper calls once when the class loads.
 */
package unnamed;

public abstract class ColorDefaults2 {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        MediaUtils2.toShiftedLong(4284900966L);
        ByteArrayHasher.build(3, 0.0f);
    }
}
