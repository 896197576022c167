package unnamed;

/** Colour helpers of the theme: HSL to ARGB (in a long), and alpha replacement. */
public final class ResultChecker {
    private ResultChecker() {
    }

    /**
     * Opaque ARGB colour for hue in degrees and saturation and lightness in [0, 1]; the inverse of
     * AppearancePreferences.rgbToHsl. Saturation and lightness are clamped to [0, 1].
     */
    public static long toColor(double hue, double saturation, double lightness) {
        double h = ((hue % 360.0) + 360.0) % 360.0;
        double s = MathClamp.clamp(saturation, 0.0, 1.0);
        double l = MathClamp.clamp(lightness, 0.0, 1.0);
        double chroma = (1.0 - Math.abs(2.0 * l - 1.0)) * s;
        double x = chroma * (1.0 - Math.abs((h / 60.0) % 2.0 - 1.0));
        double m = l - chroma / 2.0;
        double r, g, b;
        if (h < 60.0) { r = chroma; g = x; b = 0.0; }
        else if (h < 120.0) { r = x; g = chroma; b = 0.0; }
        else if (h < 180.0) { r = 0.0; g = chroma; b = x; }
        else if (h < 240.0) { r = 0.0; g = x; b = chroma; }
        else if (h < 300.0) { r = x; g = 0.0; b = chroma; }
        else { r = chroma; g = 0.0; b = x; }
        long red = Math.round((r + m) * 255.0);
        long green = Math.round((g + m) * 255.0);
        long blue = Math.round((b + m) * 255.0);
        return 0xFF000000L | (red << 16) | (green << 8) | blue;
    }

    /** A glow colour: the hue at the given lightness, with the accent's saturation. */
    public static long glowColor(double hue, double lightness, double saturation) {
        return toColor(hue, saturation, lightness);
    }

    /** The colour with its alpha replaced by alpha (0 to 255). */
    public static long withAlpha(int alpha, long color) {
        return ((long) (alpha & 255) << 24) | (color & 0xFFFFFFL);
    }

    /** Throws the failure that a coroutine body was resumed with (Kotlin's Result.throwOnFailure). */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
