/*
 * Reruns one of three composables when its restart block is invoked, passing back the two captured
 * arguments and the saved changed flags. kind picks the target; any other kind draws nothing and
 * only returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks that R8 merged into one class; kind picks the composable to run again.
 * Kind 5 reruns AppUtils.ShowViewModelContent, kind 8 AppUtils.ShowSongCountLabel, kind 24 MediaUtils.ComposeContent.
 */
public final class CollectorLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int changed;
    public final byte kind;

    public CollectorLambda(Object first, Object second, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        switch (kind) {
            case 5:
                // OR-ing 1 into the saved flags marks the rerun as forced; the force argument
                // passed to invoke is not read.
                AppUtils.ShowViewModelContent((SaveableStateHolder) first, (Function2) second, (ComposerImpl) composer, changed | 1);
                break;
            case 8:
                AppUtils.ShowSongCountLabel((Playlist) first, (kotlin.jvm.functions.Function0) second, (ComposerImpl) composer, changed | 1);
                break;
            case 24:
                MediaUtils.ComposeContent((Modifier) first, (ComposableLambda) second, (ComposerImpl) composer, changed | 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
