// Stand-in for Hilt's Compose navigation glue, written for this program: the view-model factory
// that hiltViewModel() hands to viewModel(). Outside a navigation back-stack entry Hilt passes the
// owner's default factory on unchanged, and so does this stand-in.
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class FlowKt {
    private FlowKt() {
    }

    public static ViewModelProvider.Factory wrapFactory(ViewModelProvider.Factory factory, ComposerImpl composer) {
        return factory;
    }
}
