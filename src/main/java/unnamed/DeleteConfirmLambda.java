package unnamed;

import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The profile dialog's confirm button, ComposeContentLambda case 15 under another name: 补全歌曲信息
 * runs BranchingTask kind 23, which closes the dialog and fills in the tags of this one profile.
 */
public final class DeleteConfirmLambda implements Function2 {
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
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        UiKit.ActionButton(ResourceStrings.stringResource(R.string.remote_backfill_start, composer), new BranchingTask(model, target, pendingDelete, (byte) 23), null, true, true, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
