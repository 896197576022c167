// Stand-in for Jetpack Compose UI, written for this program: SubcomposeLayoutState. The setters
// are the node updates SubcomposeLayout applies; nodes here take them and do nothing more.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubcomposeState {
    public final Object policy;
    public final Function2 stateSetter = (node, value) -> Unit.INSTANCE;
    public final Function2 contextSetter = (node, value) -> Unit.INSTANCE;
    public final Function2 contentSetter = (node, value) -> Unit.INSTANCE;

    public SubcomposeState(Object policy) {
        this.policy = policy;
    }

    /** Drops slots beyond the retention policy; nothing is kept here, so nothing to drop. */
    public void disposeUnused() {
    }
}
