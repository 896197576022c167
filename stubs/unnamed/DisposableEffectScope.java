// Stand-in for Jetpack Compose's runtime/UI, written for this program: the receiver of a DisposableEffect.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DisposableEffectScope {
    public static final DisposableEffectScope INSTANCE = new DisposableEffectScope();

    private DisposableEffectScope() {
    }

    /** onDispose { block } */
    public DisposableEffectResult onDispose(Function0 block) {
        return block::invoke;
    }
}
