/*
 * Composable content of the reset dialog's confirm button: it draws one enabled ActionButton
 * labelled with the OK string, and the click handler it builds runs the reset, then hides the
 * dialog, then publishes the done message through resetResult.
 */
package unnamed;

import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The reset dialog's confirm button: resets every setting, closes the dialog and shows the done message. */
public final class ResetConfirmLambda implements Function2 {
    public final SettingsModel model;
    public final String doneMessage;
    public final MutableStateHolder showResetDialog;
    public final MutableStateHolder resetResult;

    public ResetConfirmLambda(SettingsModel model, String doneMessage, MutableStateHolder showResetDialog,
            MutableStateHolder resetResult) {
        this.model = model;
        this.doneMessage = doneMessage;
        this.showResetDialog = showResetDialog;
        this.resetResult = resetResult;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        // Bit 0 of changed, and whether its low two bits differ from 2, go to shouldExecute; when
        // it refuses, the group is skipped and no button is emitted.
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Function0 confirm = () -> {
            model.resetAllSettings();
            showResetDialog.setValue(Boolean.FALSE);
            resetResult.setValue(doneMessage);
            return Unit.INSTANCE;
        };
        UiKit.ActionButton(ResourceStrings.stringResource(R.string.OK, composer), confirm, null, true, true, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
