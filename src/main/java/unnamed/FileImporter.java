package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The backup page's view model as the restore confirmation (BranchingTask kind 3) uses it: how
 * many backup jobs are enabled (activeCount), and its scope, on which the restore of the chosen
 * file runs.
 */
public class FileImporter extends ViewModel {
    public final MutableStateFlow activeCount = StateFlowKt.MutableStateFlow(Integer.valueOf(0));

    /** Runs block on this view model's scope. */
    public final void launch(Function2 block) {
        KotlinUtils.launch(ByteArrayHasher.scopeOf(this), null, block, 3);
    }
}
