// Stand-in for Jetpack Compose UI, written for this program: SubcomposeLayout's side effect
// (kind 3), which drops the state's unused slots after each composition.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubcomposeEffect implements Function0 {
    final SubcomposeState state;
    final byte kind;

    public SubcomposeEffect(SubcomposeState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.disposeUnused();
        return Unit.INSTANCE;
    }
}
