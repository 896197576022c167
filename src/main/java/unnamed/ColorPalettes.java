package unnamed;

import kotlin.collections.ArraysKt;

/**
 * The fixed light and dark colour schemes, used when no wallpaper colours are taken. They follow
 * the same layout as the wallpaper-derived schemes of BinaryHelpers.buildColorScheme, seeded with
 * the hue of the accent colour (220 degrees).
 */
public final class ColorPalettes {
    private static final double SEED_HUE = 220.0;
    private static final double SEED_SECOND_HUE = 280.0;
    private static final double SEED_CHROMA = 0.35;

    public static final ThemeColors LIGHT_SCHEME = scheme(
            4279901476L,
            2566914048L,
            0.3 * SEED_CHROMA, 0.97,
            0.4 * SEED_CHROMA, 0.945,
            SEED_CHROMA * 0.5, 0.91,
            4076863487L,
            ResultChecker.withAlpha(56, ResultChecker.glowColor(SEED_SECOND_HUE, 0.7, SEED_CHROMA))
    );

    public static final ThemeColors DARK_SCHEME = scheme(
            4294967295L,
            3439329279L,
            0.55 * SEED_CHROMA, 0.075,
            0.7 * SEED_CHROMA, 0.105,
            SEED_CHROMA * 0.8, 0.145,
            ResultChecker.withAlpha(42, ResultChecker.glowColor(SEED_HUE, 0.62, SEED_CHROMA)),
            ResultChecker.withAlpha(20, ResultChecker.glowColor(SEED_SECOND_HUE, 0.62, SEED_CHROMA))
    );

    // A scheme of the shared layout: its text colours, three gradient stops (chroma, lightness) and two glow colours.
    private static ThemeColors scheme(long textPrimary, long textSecondary, double chroma1, double light1, double chroma2, double light2,
            double chroma3, double light3, long glow1, long glow2) {
        return new ThemeColors(
                4287603660L,
                4288656601L,
                textPrimary,
                textSecondary,
                ArraysKt.asList(new GradientStop[]{
                        new GradientStop(ResultChecker.toColor(SEED_HUE, chroma1, light1), 0f),
                        new GradientStop(ResultChecker.toColor(SEED_HUE, chroma2, light2), 0.55f),
                        new GradientStop(ResultChecker.toColor(SEED_SECOND_HUE, chroma3, light3), 1f)
                }),
                ArraysKt.asList(new GlowSpot[]{
                        new GlowSpot(0.8f, 0.18f, 0.52f, glow1),
                        new GlowSpot(0.24f, 0.86f, 0.7f, glow2)
                })
        );
    }

    private ColorPalettes() {
    }

    /** Light for ThemeMode.Light, dark for ThemeMode.Dark, else as the system's darkTheme says. */
    public static ThemeColors schemeFor(ThemeMode mode, boolean darkTheme) {
        switch (mode.ordinal()) {
            case 1:
                return LIGHT_SCHEME;
            case 2:
                return DARK_SCHEME;
            default:
                return darkTheme ? DARK_SCHEME : LIGHT_SCHEME;
        }
    }
}
