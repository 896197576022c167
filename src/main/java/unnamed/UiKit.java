package unnamed;

import kotlin.jvm.functions.Function0;

/** Shared pieces of the remote-music and browser screens: buttons, empty state, card style and colours. */
public final class UiKit {
    private UiKit() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static long accentColor(ThemeColors colors) {
        return colors.accent;
    }

    /** The selected pill's text: the accent, fully opaque. */
    public static long adjustColor(long argb) {
        return argb | 0xFF000000L;
    }

    /** A back control that runs onClick, shown as its label (the app has no back arrow drawable). */
    public static void BackButton(int changed, Function0 onClick, ComposerImpl composer, String label) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long color = colors == null ? 0L : UiHelpers.toColor(colors.textColor);
        TextComposable.Text(label, Paddings.symmetric(Clickables.clickable(EmptyModifierChain.INSTANCE, onClick), 8.0F, 8.0F),
                color, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
    }

    public static void ActionButton(String label, Function0 onClick, Modifier modifier, boolean emphasized,
            boolean enabled, ComposerImpl composer, int changed, int defaults) {
        CommonOps.actionButton(label, onClick, modifier, emphasized, enabled, composer, changed, defaults);
    }

    /** An icon above a line of secondary text, shown when a list is empty. */
    public static void EmptyState(String text, int iconRes, String description, Modifier modifier, ComposerImpl composer,
            int changed, int defaults) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long color = colors == null ? 0L : UiHelpers.toColor(colors.secondaryTextColor);
        IconComposable.Icon(PainterResources.painterResource(iconRes, composer, 0), description, modifier, color, composer, 0);
        TextComposable.Text(text, null, color, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 0);
    }

    public static Modifier cardStyle(Modifier modifier, ThemeColors colors, int radius, ComposerImpl composer, int changed) {
        return CommonOps.cardBackground(modifier, colors, radius, composer, changed);
    }

    /** A colour of the theme as the long Compose colour helpers take; the theme keeps it so already. */
    public static long toLong(long color) {
        return color;
    }
}
