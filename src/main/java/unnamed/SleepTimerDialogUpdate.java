/*
 * Holds the arguments of one sleepTimerDialog call so that Compose can call it again when the
 * dialog's group restarts; invoke takes the composer as its first argument and ignores the second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of SleepTimerKt.sleepTimerDialog (kind 7): recomposes the dialog with the same arguments. */
public final class SleepTimerDialogUpdate implements Function2 {
    public final byte kind;
    public final SleepTimerState state;
    public final TriFunction onStart;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final int changed;

    public SleepTimerDialogUpdate(SleepTimerState state, TriFunction onStart, Function0 onCancel, Function0 onDismiss, int changed, byte kind) {
        this.kind = kind;
        this.state = state;
        this.onStart = onStart;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Every kind takes the default branch, so kind does not change what runs.
        switch (this.kind) {
            default:
                // Bit 0 of changed is set on each restart, as Compose restart blocks pass it; the
                // other bits keep the caller's flags unchanged.
                SleepTimerKt.sleepTimerDialog(this.state, this.onStart, this.onCancel, this.onDismiss, (ComposerImpl) composer, this.changed | 1);
                return Unit.INSTANCE;
        }
    }
}
