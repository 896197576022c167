package unnamed;

import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The delete dialog's confirm button (kind 15): deletes the profile and closes the dialog. */
public final class DeleteConfirmLambda implements Function2, Function0 {
    public final SmbBrowserViewModel model;
    public final SyncConfig target;
    public final MutableStateHolder pendingDelete;
    public final byte kind;

    public DeleteConfirmLambda(SmbBrowserViewModel model, SyncConfig target, MutableStateHolder pendingDelete, byte kind) {
        this.model = model;
        this.target = target;
        this.pendingDelete = pendingDelete;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        model.delete(target);
        pendingDelete.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        UiKit.ActionButton(ResourceStrings.stringResource(R.string.Delete, composer), this, null, true, true, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
