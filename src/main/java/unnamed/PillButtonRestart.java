/*
 * Keeps the arguments of one PillButton call and replays them when the composer invokes this block
 * with a composer; the force argument is never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of CommonUtils.PillButton: composes it again with the same arguments. */
public final class PillButtonRestart implements Function2 {
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public PillButtonRestart(String text, boolean selected, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 is always set on the changed flags passed back, whatever changed held, while
        // defaults goes through unchanged.
        CommonUtils.PillButton(text, selected, enabled, onClick, (ComposerImpl) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
