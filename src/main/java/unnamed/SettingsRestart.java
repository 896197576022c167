/*
 * Recomposes the general settings screen from the arguments captured at its last composition, so
 * the runtime can rerun that screen on its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of CommonUtils.GeneralSettingsScreen (kind 2): composes it again with the same arguments. */
public final class SettingsRestart implements Function2 {
    public final Function0 onBack;
    public final SettingsModel model;
    public final int changed;
    public final byte kind;

    public SettingsRestart(Function0 onBack, SettingsModel model, int changed, byte kind) {
        this.onBack = onBack;
        this.model = model;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 is ORed into changed on each restart before the flags reach the screen.
        CommonUtils.GeneralSettingsScreen(onBack, model, (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
