// Stand-in for navigation-compose's BackStackEntryIdViewModel, written for this program: a per-entry
// id (uiState) under which the entry's saveable state is kept, dropped from the holder (source) when
// the entry's view model store is cleared.
package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.UUID;

public final class PlayerViewModel extends ViewModel {
    public final Object uiState = UUID.randomUUID();
    public KClassHelper source;

    @Override
    protected void onCleared() {
        SaveableStateHolder holder = source != null && source.reference != null ? (SaveableStateHolder) source.reference.get() : null;
        if (holder != null) {
            holder.removeState(uiState);
        }
    }
}
