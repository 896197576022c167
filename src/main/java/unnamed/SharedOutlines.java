package unnamed;

/**
 * Shared helpers that R8 outlined from the composables: string concatenation and the hint colour of
 * a theme.
 */
public final class SharedOutlines {
    private SharedOutlines() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The colour of hint lines: the theme's secondary text colour, as a Compose colour. */
    public static long colorOf(ThemeColors colors, ThemeColors fallback) {
        return (colors != null ? colors : fallback).secondaryText << 32;
    }

    /** prefix + value + suffix, as the data classes' toString builds it. */
    public static String formatInt(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }
}
