// Stand-in for Compose's graphics: Color(long) from an ARGB value, background(color, shape) and
// graphicsLayer. Colours are packed the Compose way (ARGB in the upper 32 bits).
package unnamed;

public final class Graphics {
    private Graphics() {
    }

    /**
     * Color(value): a plain 0xAARRGGBB number (empty upper half) is packed; a value that is packed
     * already, such as a ThemeColors field, comes back as it is.
     */
    public static long toColor(long value) {
        return (value >>> 32) == 0 ? value << 32 : value;
    }

    public static Modifier background(Modifier modifier, long color, Object shape) {
        return ModifierUtils.background(modifier, color);
    }

    /** graphicsLayer / drawing effects: accepted and ignored by Views. */
    public static Modifier withEffect(Modifier modifier, Object effect) {
        return ModifierUtils.ignored(modifier, effect);
    }
}
