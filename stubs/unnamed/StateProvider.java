// Stand-in for androidx.savedstate's SavedStateRegistry.SavedStateProvider, written for this program:
// what a provider registered in a StateRegistry saves.
package unnamed;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
