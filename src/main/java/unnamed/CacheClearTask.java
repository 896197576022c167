/*
 * Runs as a Callback that resets state on a PlaylistState and then writes false to the given
 * MutableState. switchValue 0 clears the favourites cookie preferences, sets favourites off,
 * cancels the pending sync, empties the items and forces the UI to idle. Any other value only
 * moves a loading or error UI state back to idle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CacheClearTask implements Callback {
   public final byte switchValue;
   public final PlaylistState viewModel;
   public final MutableState stateFlow;

   public CacheClearTask(PlaylistState viewModel, MutableState stateFlow, byte switchValue) {
      this.switchValue = switchValue;
      this.viewModel = viewModel;
      this.stateFlow = stateFlow;
   }

   @Override
   public final Object run() {
      byte switchValue = this.switchValue;
      Unit unit = Unit.INSTANCE;
      IdleState idle = IdleState.INSTANCE;
      MutableState stateFlow = this.stateFlow;
      PlaylistState viewModel = this.viewModel;
      switch (switchValue) {
         case 0: {
            FavoriteRepository favorites = viewModel.favorites;
            favorites.cookies.prefs.edit().clear().apply();
            MutableStateFlow favoriteState = favorites.favoriteState;
            Boolean disabled = Boolean.FALSE;
            favoriteState.setValue(disabled);
            favorites.pendingSync.cancel(null);
            MutableStateFlow items = favorites.items;
            items.setValue(EmptyList.INSTANCE);
            MutableStateFlow uiState = viewModel.uiState;
            uiState.setValue(idle);
            stateFlow.setValue(disabled);
            return unit;
         }

         default: {
            MutableStateFlow uiState = viewModel.uiState;
            // A loaded or already idle UI state is kept; only in-progress or failed states are
            // reset.
            if (uiState.getValue() instanceof LoadingState || uiState.getValue() instanceof ErrorState) {
               uiState.setValue(idle);
            }

            stateFlow.setValue(Boolean.FALSE);
            return unit;
         }
      }
   }
}
