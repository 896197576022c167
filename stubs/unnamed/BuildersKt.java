// Stand-in for kotlinx-coroutines' BuildersKt.launch$default (context and start left at their
// defaults by the mask) under the name BackgroundTask2 calls without importing the real class; it
// hands over to BuildersUtil, the stand-in the other callers use.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BuildersKt {
    private BuildersKt() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersUtil.launch(scope, context, block, mask);
    }
}
