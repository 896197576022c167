// Stand-in for kotlinx-coroutines' launch$default and withContext under the merged name
// ActionHandler calls them by (see KotlinUtils, which BranchingTask calls for launch).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** launch(context, block) with a default mask: bit 0 leaves the context empty. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return KotlinUtils.launch(scope, context, block, mask);
    }

    /** withContext(context, block), suspending the caller's continuation. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
