/*
 * Calls LibraryComponentsKt.statCard again on the composer passed to invoke. It uses the icon
 * resource, value and label text, colours, selected flag and click callback it was built with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * statCard's restart callback: runs it again with its arguments and the original defaults mask.
 */
public final class StatCardBlock implements Function2 {
    public final int icon;
    public final String value;
    public final String label;
    public final ThemeColors colors;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    /**
     * Passed to statCard unchanged as its last argument, unlike changed, which gets bit 0 set and
     * goes through GeometryHelpers.interleaveBits.
     */
    public final int defaults;

    public StatCardBlock(int icon, String value, String label, ThemeColors colors, boolean selected, Function0 onClick, int changed, int defaults) {
        this.icon = icon;
        this.value = value;
        this.label = label;
        this.colors = colors;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The Integer argument is only cast-checked: a null throws and a non-Integer throws
        // ClassCastException. Its value never reaches statCard.
        int changed = GeometryHelpers.interleaveBits(this.changed | 1);
        LibraryComponentsKt.statCard(this.icon, this.value, this.label, this.colors, this.selected, this.onClick, (ComposerImpl) composerArg, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
