/*
 * Keeps one SubcomposeHostWithState call's state, modifier and measure policy so invoke can
 * compose it again with the composer it is given, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of CommonUtils.SubcomposeHostWithState (kind 14): composes it again with the same arguments. */
public final class SubcomposeRestart implements Function2 {
    public final SubcomposeState state;
    public final Modifier modifier;
    public final Function2 measurePolicy;
    public final int changed;
    public final byte kind;

    public SubcomposeRestart(SubcomposeState state, Modifier modifier, Function2 measurePolicy, int changed, byte kind) {
        this.state = state;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument and kind are never read here; the saved flags only gain bit 0 before
        // the call.
        CommonUtils.SubcomposeHostWithState(state, modifier, measurePolicy, (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
