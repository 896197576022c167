/*
 * Composes the danger zone card body. A pill button runs a StateToggleAction on showResetDialog to
 * open the confirm dialog. Below the button, the text held in resetResult is shown in 12 sp type
 * and the given color, but only when that value is not null.
 */
package unnamed;

import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The danger zone card's content (kind 4): the reset button, which opens the confirm dialog, and
 * the message of the last reset.
 */
public final class DangerZoneLambda implements Function2 {
    public final MutableStateHolder showResetDialog;
    public final MutableStateHolder resetResult;
    public final long color;
    public final byte kind;

    public DangerZoneLambda(MutableStateHolder showResetDialog, MutableStateHolder resetResult, long color, byte kind) {
        this.showResetDialog = showResetDialog;
        this.resetResult = resetResult;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        // When shouldExecute returns false, the whole group is skipped and neither the button nor
        // the message is composed.
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        CommonUtils.PillButton(ResourceStrings.stringResource(R.string.DangerZone, composer), false, true,
                new StateToggleAction(showResetDialog, (byte) 25), composer, 0, 0);
        // A null result means there is no reset message yet, so only the button is shown.
        String result = (String) resetResult.getValue();
        if (result != null) {
            TextComposable.Text(result, null, color, Units.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
