package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine blocks of the tab row. Kind 1 (BranchingTask kind 5) moves the owner to the id of
 * the tapped tab.
 */
public final class SuspendBlock implements Function2 {
    final AnchorInfo owner;
    final Callback tab;
    final byte kind;

    public SuspendBlock(AnchorInfo owner, Callback tab, Continuation completion, byte kind) {
        this.owner = owner;
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind == 1) {
            return this.owner.select(((Number) this.tab.run()).intValue(), (Continuation) continuation);
        }
        return Unit.INSTANCE;
    }
}
