package unnamed;

import java.util.List;

/**
 * The app's colour scheme, provided to the composables through ThemeLocals. Colours are ARGB
 * values in a long (0xAARRGGBB); callers turn them into Compose colours with toShiftedLong. The
 * composables read the same colour under several field names, all set from the constructor.
 */
public final class ThemeColors {
    public final long accent;
    public final long textPrimary;
    public final long textSecondary;
    /** Surface colours, from the page background to the dialog surface (the last one). */
    public final List palettes;

    public final long a, accentColor, highlight, primary;
    public final long c, textColor, primaryText, content, contentColor, text;
    public final long d, secondaryTextColor, secondaryText;
    /** The second accent colour (BinaryHelpers.buildColorScheme). */
    public final long b;
    /** The background gradient (GradientStop) and the glows drawn over it (GlowSpot). */
    public final List colors, glows;
    /** The colour DynamicThemeKt falls back to when artwork gives none: the accent. */
    public final long baseColor;

    public ThemeColors(long accent, long textPrimary, long textSecondary, List palettes) {
        this(accent, accent, textPrimary, textSecondary, palettes, java.util.Collections.emptyList());
    }

    /** The layout BinaryHelpers.buildColorScheme and ColorPalettes build. */
    public ThemeColors(long accent, long secondAccent, long textPrimary, long textSecondary, List colors, List glows) {
        this.b = secondAccent;
        this.colors = colors;
        this.glows = glows;
        this.baseColor = accent;
        this.accent = accent;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.palettes = colors;
        this.a = this.accentColor = this.highlight = this.primary = accent;
        this.c = this.textColor = this.primaryText = this.content = this.contentColor = this.text = textPrimary;
        this.d = this.secondaryTextColor = this.secondaryText = textSecondary;
    }
}
