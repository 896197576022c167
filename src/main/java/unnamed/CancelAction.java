package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sleep-timer sheet's Cancel button (kind 0): cancels the running timer, then closes the sheet. */
public final class CancelAction implements Function0 {
    public final byte kind;
    public final Function0 onCancel;
    public final Function0 onDismiss;

    public CancelAction(Function0 onCancel, Function0 onDismiss, byte kind) {
        this.kind = kind;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                this.onCancel.invoke();
                this.onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
