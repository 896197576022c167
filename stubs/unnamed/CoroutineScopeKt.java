// Stand-in for lifecycle's viewModelScope and Kotlin's Closeable closeFinally, under the name
// BackgroundTask2 calls.
package unnamed;

import java.io.Closeable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeKt {
    private CoroutineScopeKt() {
    }

    /** viewModelScope of the view model. */
    public static CoroutineScope getDefaultScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Kotlin's use {}: closes the resource, keeping the first failure. */
    public static void closeFinally(Closeable resource, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(resource, cause);
    }
}
