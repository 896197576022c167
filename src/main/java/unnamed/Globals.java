package unnamed;

import kotlin.jvm.functions.Function0;

/** Composables of the tab row, under the name their callers use. */
public final class Globals {
    private Globals() {
    }

    /**
     * One tab of the tab row: the tab's id as its label, in the theme's text colour and bold when
     * selected, taking its weight of the row; a tap runs onClick.
     */
    public static void TabItem(TabKind tab, boolean selected, Modifier weight, Function0 onClick, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530101);
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long color = colors == null ? 0L : UiHelpers.toColor(selected ? colors.textColor : colors.secondaryTextColor);
        TextComposable.Text(String.valueOf(tab.id), Clickables.clickable(weight, onClick), color, TextUnits.sp(14), selected ? FontWeight.BOLD : null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TabItemRestart(tab, selected, weight, onClick);
        }
    }

    static final class TabItemRestart implements kotlin.jvm.functions.Function2 {
        final TabKind tab;
        final boolean selected;
        final Modifier weight;
        final Function0 onClick;

        TabItemRestart(TabKind tab, boolean selected, Modifier weight, Function0 onClick) {
            this.tab = tab;
            this.selected = selected;
            this.weight = weight;
            this.onClick = onClick;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            TabItem(this.tab, this.selected, this.weight, this.onClick, (ComposerImpl) composer, 1);
            return kotlin.Unit.INSTANCE;
        }
    }
}
