/*
 * View model for the music-source settings, which publishes a FolderUiState through a read-only
 * view of a mutable state flow. The state is rebuilt from stored preferences and the saved folder
 * list. Each setter writes one preference and then calls refreshState, so the published state
 * follows the stored values.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class MediaScanViewModel extends ViewModel {
   public final FolderStore prefs;
   public final LibraryRepository store;
   public final MediaRepository scanner;
   public final MutableStateFlow stateFlow;
   public final StateFlow state;

   public MediaScanViewModel(FolderStore prefs, LibraryRepository store, MediaRepository scanner) {
      super();
      this.prefs = prefs;
      this.store = store;
      this.scanner = scanner;
      // The starting state is a placeholder with no folders; refreshState replaces it before the
      // constructor returns.
      this.stateFlow = ScrollBounds.createStateFlow(new FolderUiState(true, false, EmptyList.INSTANCE, false, null, false));
      this.state = FlowKt.asStateFlow(this.stateFlow);
      this.refreshState();
   }

   public final void refreshState() {
      MutableStateFlow flow;
      Object current;
      FolderUiState updated;
      // Compare-and-set loop: if another thread changed the value between the read and the write,
      // the copy is rebuilt from the newer value and tried again.
      do {
         flow = this.stateFlow;
         current = flow.getValue();
         FolderUiState previous = (FolderUiState)current;
         FolderStore folderStore = this.prefs;
         // If a value was never stored, the media-store switch defaults to on and the folder scan
         // defaults to off.
         updated = FolderUiState.copy(previous, folderStore.preferences.getBoolean("use_media_store", true), folderStore.preferences.getBoolean("use_saf_scan", false), folderStore.loadFolders(), false, null, false, 56);
      } while(!flow.compareAndSet(current, updated));
   }

   /** The MediaStore source switch (ActionHandler kind 15). */
   public final void setMediaStore(boolean enabled) {
      this.prefs.sharedPrefs.edit().putBoolean("use_media_store", enabled).apply();
      this.refreshState();
   }

   /** The folder scan switch (ActionHandler kind 16). */
   public final void setSafScan(boolean enabled) {
      this.prefs.sharedPrefs.edit().putBoolean("use_saf_scan", enabled).apply();
      this.refreshState();
   }

   /** A folder row's remove button (FolderAction kind 11): the folder leaves "music_folder_uris". */
   public final void removeFolder(String folder) {
      // A new list is edited, so the list returned by getFolderUris is not modified; remove drops
      // only the first equal entry and does nothing if the folder is absent.
      java.util.List folders = new java.util.ArrayList(this.prefs.getFolderUris());
      folders.remove(folder);
      this.prefs.prefs.edit().putString("music_folder_uris", UriListCodec.encode(folders)).apply();
      this.refreshState();
   }
}
