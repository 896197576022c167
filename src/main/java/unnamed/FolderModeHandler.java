/*
 * Handles three kinds of callback, chosen by kind: a search query update, a pick from the current
 * search results, and a mode change. A query update stores the raw text in stateHolder. It then
 * either resets owner.p to a default SearchResult when the trimmed text is empty, or launches a
 * ServiceTaskCoroutine with the trimmed text. A mode change pushes the mode into the owner's
 * DownloadRepository flow, clears the scene values, persists them and starts a refill.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FolderModeHandler implements Function1 {
   public final byte kind;
   public final PlaylistState owner;
   public final kt2 stateHolder;

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      kt2 state = this.stateHolder;
      PlaylistState owner = this.owner;
      MutableStateFlow flow;
      DownloadRepository manager;
      switch (this.kind) {
      case 0:
         String query = (String)value;
         // A null query throws NullPointerException here, before anything is stored.
         query.getClass();
         state.setValue(query);
         // The raw text is kept in stateHolder, but only the trimmed text picks the branch: "  "
         // resets the results, while " a " searches for "a".
         String trimmed = StringsKt.trim(query).toString();
         if (trimmed.length() == 0) {
            flow = owner.p;
            SearchResult empty = new SearchResult(null, false, null, null, null, false, 255);
            flow.getClass();
            flow.setValue(empty);
         } else {
            // The scope comes from h75.H(owner); the search runs concurrently and this call
            // returns at once.
            BuildersKt.launch(h75.H(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceTaskCoroutine(owner, trimmed));
         }

         return unit;
      case 1:
         // For this kind, stateHolder must hold a SearchResult, and the Integer index is resolved
         // against its songs list.
         owner.selectItem((Integer)value, ((SearchResult)state.getValue()).songs);
         return unit;
      default:
         ModeState mode = (ModeState)value;
         mode.getClass();
         manager = owner.manager;
         manager.getClass();
         flow = manager.modeFlow;
         flow.getClass();
         flow.setValue(mode);
         manager.sceneState.setValue(null);
         manager.sceneLabelState.setValue(null);
         // Scene and label are cleared both in memory and in preferences, so the stored mode never
         // keeps a scene from the previous mode; apply() writes asynchronously.
         manager.prefs.edit().putString("fm_mode", mode.key).putString("fm_scene", "").putString("fm_scene_label", "").apply();
         manager.deactivate(true);
         manager.launchRefill();
         // Deactivation runs before the refill is launched, and the holder is set false only after
         // both.
         state.setValue(Boolean.FALSE);
         return unit;
      }
   }

   public FolderModeHandler(PlaylistState owner, kt2 stateHolder, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.stateHolder = stateHolder;
   }
}
