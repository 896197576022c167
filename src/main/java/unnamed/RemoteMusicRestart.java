package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of CommonUtils.RemoteMusicScreen (kinds 0, 1 and 2 for its three exits): composes it again with the same arguments. */
public final class RemoteMusicRestart implements Function2 {
    public final Function0 onBack;
    public final SmbBrowserViewModel model;
    public final int changed;
    public final byte kind;

    public RemoteMusicRestart(Function0 onBack, SmbBrowserViewModel model, int changed, byte kind) {
        this.onBack = onBack;
        this.model = model;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        CommonUtils.RemoteMusicScreen(onBack, model, (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
