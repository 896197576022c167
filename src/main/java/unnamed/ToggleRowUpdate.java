/*
 * Stores one toggleRow call's texts, checked state, change callback and flags so invoke can
 * recompose the row on the composer it receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of SleepTimerKt.toggleRow (kind 2): recomposes the row with the same arguments. */
public final class ToggleRowUpdate implements Function2 {
    public final byte kind;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changed;

    public ToggleRowUpdate(String title, String subtitle, boolean checked, Function1 onCheckedChange, int changed, byte kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Every kind reaches the default branch and runs toggleRow; the force argument is not
        // read.
        switch (this.kind) {
            default:
                // toggleRow takes the flags, with bit 0 set, and the callback before the composer
                // and texts; this order follows its parameters, not the fields.
                SleepTimerKt.toggleRow(this.changed | 1, this.onCheckedChange, (ComposerImpl) composer, this.title, this.subtitle, this.checked);
                return Unit.INSTANCE;
        }
    }
}
