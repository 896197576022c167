/*
 * Draws a list screen as one vertically scrolling column. A top row holds the back arrow, the
 * artwork and the title block. Below it come the optional button row, chip rows, search field and
 * header content, and last the list content. Scaffold reads the theme colours once and passes the
 * shifted primary and accent values to chipRow, which draws each chip row. Every LayoutNodes.open
 * is matched by an endGroup(true), and each optional part sits in its own replace group, so its
 * place in the composition is the same whether it is shown or not.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The list screens' scaffold: a back row with the title and subtitle, the artwork, the header
 * buttons (play all, shuffle), the chip rows (each a list of FilterChipItem), the source chips, the
 * search field, then the header content and the list content.
 */
public final class LibraryLayouts {
    private LibraryLayouts() {
    }

    /**
     * listContent is invoked unconditionally, so it must not be null. The other lists, the
     * artwork, the search config and headerContent may be null and then draw nothing; empty
     * buttons or source chips also draw nothing.
     */
    public static void Scaffold(String title, String subtitle, Function0 onBack, Object titleAction, Object trailing, HeaderArtwork artwork, List buttons, List chipRows,
            List sourceChips, SearchFieldConfig search, ComposableLambda headerContent, ComposableLambda listContent, ComposerImpl composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(-1390517218);
        ThemeColors colors = (ThemeColors) composer.consume(LocalThemeColors.LOCAL);
        // The three colours are shifted once here and reused by every text, icon and chip below,
        // including the ones chipRow draws.
        long primary = HighlightColors.shift(colors.textPrimary);
        long secondary = HighlightColors.shift(colors.textSecondary);
        long accent = HighlightColors.shift(colors.accent);
        Modifier seed = EmptyModifierChain.INSTANCE;
        // The outer column fills the screen and scrolls as a whole, so the list content scrolls
        // together with the header; the endGroup(true) just before endRestartGroup closes it.
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, IconResources.START, composer, 0),
                LayoutHelpers.verticalScroll(SizeModifiers.fillMaxSize(seed, 1.0F), LayoutHelpers.rememberScrollState(composer), false, 14));
        LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(new SpacedArrangement(10.0F, true, null), IconResources.CENTER_V, composer, 54),
                Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0F), 16.0F, 10.0F));
        // Both branches open and close a replace group with different keys, so switching onBack
        // between null and non-null swaps one group instead of shifting the groups after it.
        if (onBack != null) {
            composer.startReplaceGroup(-1390517219);
            TextComposable.Text("\u2190", Clickables.clickable(seed, onBack), primary, UnitMath.sp(20), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1390517220);
            composer.endGroup(false);
        }
        if (artwork != null) {
            composer.startReplaceGroup(-1390517221);
            CoverImages.show(artwork.uri, artwork.key, SizeModifiers.size(seed, 56.0F), 168, 0, null, composer, 0, 0);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1390517222);
            composer.endGroup(false);
        }
        // The weight of 1 gives the title column the width of the row that is left after the arrow
        // and the artwork.
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, IconResources.START, composer, 0), new WeightModifier(1.0F, true));
        TextComposable.Text(title, null, primary, UnitMath.sp(20), FontWeights.BOLD, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0);
        if (subtitle != null) {
            composer.startReplaceGroup(-1390517223);
            TextComposable.Text(subtitle, null, secondary, UnitMath.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1390517224);
            composer.endGroup(false);
        }
        // The first endGroup(true) closes the title column and the second closes the top row.
        // Dropping or reordering one would leave the later sections nested inside the row.
        composer.endGroup(true);
        composer.endGroup(true);
        if (buttons != null && !buttons.isEmpty()) {
            composer.startReplaceGroup(-1390517225);
            LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(new SpacedArrangement(10.0F, true, null), IconResources.CENTER_V, composer, 54), Paddings.symmetric(seed, 16.0F, 4.0F));
            for (Object item : buttons) {
                HeaderButton button = (HeaderButton) item;
                // A primary button draws both its icon and its label in the accent colour; only
                // the label is clickable.
                IconComposable.Icon(new Painter(button.iconRes), null, SizeModifiers.size(seed, 18.0F), button.primary ? accent : primary, composer, 0);
                TextComposable.Text(button.label, Clickables.clickable(seed, button.onClick), button.primary ? accent : primary, UnitMath.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0,
                        null, null, composer, 0, 0, 0);
            }
            // endGroup(true) closes the button row and endGroup(false) closes the replace group
            // around it, in that order.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1390517226);
            composer.endGroup(false);
        }
        // All chip rows share one replace group with a fixed key, so the group stays in place
        // while the number of rows inside it changes. The source chips, when there are any, come
        // last as one more row.
        composer.startReplaceGroup(-1390517227);
        if (chipRows != null) {
            for (Object row : chipRows) {
                chipRow((List) row, primary, accent, composer);
            }
        }
        if (sourceChips != null && !sourceChips.isEmpty()) {
            chipRow(sourceChips, primary, accent, composer);
        }
        composer.endGroup(false);
        if (search != null) {
            composer.startReplaceGroup(-1390517228);
            TextFields.inputField(search.query, search.onQueryChange, search.hint, Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0F), 16.0F, 6.0F), null, true, null, composer, 0, 0);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1390517229);
            composer.endGroup(false);
        }
        if (headerContent != null) {
            composer.startReplaceGroup(-1390517230);
            headerContent.invoke(composer, 0);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1390517231);
            composer.endGroup(false);
        }
        listContent.invoke(composer, 0);
        composer.endGroup(true);
        // When the composer returns a scope, its block re-runs Scaffold with the same arguments
        // and with bit 1 of changed set.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, force) -> {
                Scaffold(title, subtitle, onBack, titleAction, trailing, artwork, buttons, chipRows, sourceChips, search, headerContent, listContent, (ComposerImpl) c, changed | 1, changed1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** One row of chips; the selected chip is drawn in the accent colour. */
    private static void chipRow(List chips, long color, long accent, ComposerImpl composer) {
        Modifier seed = EmptyModifierChain.INSTANCE;
        LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, true, null), IconResources.CENTER_V, composer, 54), Paddings.symmetric(seed, 16.0F, 4.0F));
        // An empty list still opens and closes an empty row. Each chip's label is its click
        // target.
        for (Object item : chips) {
            FilterChipItem chip = (FilterChipItem) item;
            TextComposable.Text(chip.label, Paddings.symmetric(Clickables.clickable(seed, chip.onClick), 10.0F, 4.0F), chip.selected ? accent : color, UnitMath.sp(13), null, null, 0L, null,
                    0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        }
        // Closes the row opened at the start of this method, so each call leaves the caller's
        // groups balanced.
        composer.endGroup(true);
    }
}
