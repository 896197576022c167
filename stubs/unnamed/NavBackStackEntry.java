// Stand-in for navigation's NavBackStackEntry, written for this program: an entry of the back stack,
// owner of the view models of its destination.
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class NavBackStackEntry implements ViewModelStoreOwner {
    private final ViewModelStore store = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }
}
