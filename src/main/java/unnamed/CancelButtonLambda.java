/*
 * Draws a confirm dialog's go-back button as a composable lambda. The tap is handed to a
 * StateToggleAction built from the same state holder.
 */
package unnamed;

import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A confirm dialog's cancel button: kind 3 clears the pending delete, 4 closes the back-fill
 * dialog, 5 the reset dialog.
 */
public final class CancelButtonLambda implements Function2 {
    public final MutableStateHolder state;
    public final byte kind;

    public CancelButtonLambda(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Kind 3 maps to toggle kind 24, and every other kind, 4 and 5 included, maps to 26. So
        // the back-fill and reset dialogs share one cancel body and differ only in the holder
        // passed in.
        StateToggleAction cancel = new StateToggleAction(state, kind == 3 ? (byte) 24 : (byte) 26);
        UiKit.ActionButton(ResourceStrings.stringResource(R.string.GoBack, composer), cancel, null, false, true, composer,
                0, 4);
        return Unit.INSTANCE;
    }
}
