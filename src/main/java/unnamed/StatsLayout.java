package unnamed;

/**
 * The node frames that the library overview's composables repeat for every Column, Row and Box,
 * opened by LayoutNodes.open with their measure policies. Each needs one composer.end(true).
 */
final class StatsLayout {
    private StatsLayout() {
    }

    static void column(ComposerImpl $composer, Modifier modifier) {
        LayoutNodes.open($composer, ColumnLayouts.columnMeasurePolicy(ModifierUtils.arrangementTop, IconResources.start, $composer, 0), modifier);
    }

    static void row(ComposerImpl $composer, Modifier modifier) {
        LayoutNodes.open($composer, RowLayouts.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new ErrorReporter((byte) 4)), IconResources.centerVertically, $composer, 54), modifier);
    }

    /**
     * Opens a full-size page column with a top row holding the close icon, which calls onDismiss;
     * the column needs one composer.end(true).
     */
    static void closablePage(ComposerImpl $composer, ThemeColors colors, kotlin.jvm.functions.Function0 onDismiss) {
        Modifier seed = EmptyModifierChain.INSTANCE;
        column($composer, Paddings.symmetric(ModifierDefaults.FILL_MAX_SIZE, 16.0F, 0.0F));
        row($composer, SizeModifiers.fillMaxWidth(seed, 1.0F));
        IconComposable.Icon(
                PainterResources.painterResource(com.cybenor.music.kt.R.drawable.ic_close, $composer, 0),
                ResourceStrings.stringResource(com.cybenor.music.kt.R.string.GoBack, $composer),
                Clickables.clickable(SizeModifiers.size(seed, 24.0F), false, null, onDismiss, 15),
                MediaUtils2.toShiftedLong(colors.textPrimary), $composer, 392);
        $composer.end(true);
    }

    static void box(ComposerImpl $composer, Modifier modifier) {
        LayoutNodes.open($composer, BoxLayout.measurePolicy(IconResources.center, false), modifier);
    }

    /** Bytes as "12.3 MB" style text, in units of 1024. */
    static String formatSize(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        double value = bytes;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = -1;
        while (value >= 1024.0 && unit < units.length - 1) {
            value /= 1024.0;
            unit++;
        }
        return String.format(java.util.Locale.ROOT, "%.1f %s", value, units[unit]);
    }
}
