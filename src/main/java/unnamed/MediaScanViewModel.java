package unnamed;

public final class MediaScanViewModel extends BaseSlot {
   public final FolderStore prefs;
   public final MediaStore store;
   public final MediaRepository scanner;
   public final StateFlowImpl stateFlow;
   public final ReadOnlyState state;

   public MediaScanViewModel(FolderStore prefs, MediaStore store, MediaRepository scanner) {
      super();
      this.prefs = prefs;
      this.store = store;
      this.scanner = scanner;
      // Placeholder state, which the refreshState call below overwrites at once.
      this.stateFlow = ScrollBounds.createStateFlow(new FolderUiState(true, false, EmptyItems.INSTANCE, false, null, false));
      this.state = new ReadOnlyState(this.stateFlow);
      this.refreshState();
   }

   public final void refreshState() {
      StateFlowImpl flow;
      Object current;
      FolderUiState updated;
      // Retries until compareAndSet succeeds, so a concurrent change between read and write is not
      // overwritten. Unset preferences default to media store on and SAF scan off.
      do {
         flow = this.stateFlow;
         current = flow.getValue();
         FolderUiState previous = (FolderUiState)current;
         FolderStore folderStore = this.prefs;
         updated = FolderUiState.copy(previous, folderStore.preferences.getBoolean("use_media_store", true), folderStore.preferences.getBoolean("use_saf_scan", false), folderStore.loadFolders(), false, null, false, 56);
      } while(!flow.compareAndSet(current, updated));
   }
}
