/*
 * Shared sizes, a stroke width and packed colour values; each colour is built by ColorSupport from
 * a numeric ARGB literal, and every field except SCRIM_STRONG is assigned in the static block.
 */
package unnamed;

public abstract class Dimens {
    /**
     * Set inline, unlike the other fields, which the static block assigns.
     */
    public static final long SCRIM_STRONG = ColorSupport.fromArgbLong(1931222053L);
    public static final float SIZE_LARGE;
    public static final float SIZE_MEDIUM;
    public static final float SIZE_SMALL;
    public static final float SIZE_CONTAINER;
    public static final long SCRIM_SOFT;
    public static final long HIGHLIGHT_MEDIUM;
    public static final long HIGHLIGHT_SOFT;
    public static final float STROKE_WIDTH;
    public static final long HIGHLIGHT_STRONG;
    public static final long SHADOW;

    static {
        // SIZE_LARGE and SIZE_CONTAINER share the value 64.
        SIZE_LARGE = 64.0F;
        SIZE_MEDIUM = 46.0F;
        SIZE_SMALL = 30.0F;
        SIZE_CONTAINER = 64.0F;
        SCRIM_SOFT = ColorSupport.fromArgb(1243356197);
        HIGHLIGHT_MEDIUM = ColorSupport.fromArgbLong(2365587455L);
        HIGHLIGHT_SOFT = ColorSupport.fromArgb(1090519039);
        STROKE_WIDTH = 1.5F;
        HIGHLIGHT_STRONG = ColorSupport.fromArgbLong(3003121663L);
        SHADOW = ColorSupport.fromArgbLong(856362516L);
    }
}
