// Stand-in for the copied flow code's collect lambda, written for this program; only what CommonUtils calls.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CollectBlock {
    public final Function2 action;
    public final Object completion;
    public final byte kind;

    public CollectBlock(Function2 action, Object completion, byte kind) {
        this.action = action;
        this.completion = completion;
        this.kind = kind;
    }
}
