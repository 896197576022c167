/*
 * Keeps the arguments of one IconToggleButton call so that the Compose runtime can call invoke to
 * recompose that call alone with the same values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of CommonUtils.IconToggleButton: composes it again with the same arguments. */
public final class IconButtonRestart implements Function2 {
    public final int iconRes;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public IconButtonRestart(int iconRes, boolean selected, Function0 onClick, int changed, int defaults) {
        this.iconRes = iconRes;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the force bit, so the call runs again and does not skip. The force
        // argument that invoke receives is not used, and defaults is passed through unchanged.
        CommonUtils.IconToggleButton(iconRes, selected, onClick, (ComposerImpl) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
