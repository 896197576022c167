/*
 * Recomposes CommonUtils.SubcomposeHost with the modifier, measure policy and changed flags
 * captured at construction, each time the composer invokes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of CommonUtils.SubcomposeHost (kind 10): composes it again with the same arguments. */
public final class ProviderRestart implements Function2 {
    public final Modifier modifier;
    public final Function2 measurePolicy;
    public final int changed;
    public final byte kind;

    public ProviderRestart(Modifier modifier, Function2 measurePolicy, int changed, byte kind) {
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing 1 into changed marks the restarted call as forced, so it runs rather than skips.
        CommonUtils.SubcomposeHost(modifier, measurePolicy, (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
