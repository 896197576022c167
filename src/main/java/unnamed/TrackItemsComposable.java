/*
 * Renders one row of a track list for a lazy list. It looks up the song at index, builds its
 * display model with a selected flag, and passes that model with two remembered actions to
 * trackItem. The changed bits record whether the range and index changed; when the caller left
 * them unknown, the composer is asked. The row is skipped when nothing relevant changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Set;

public final class TrackItemsComposable implements Function4 {
   public final List items;
   public final Set selectedIds;
   public final boolean enabled;
   public final Function1 onSelect;
   public final TrackListState state;
   public final Function2 onItemAction;

   public TrackItemsComposable(List items, Set selectedIds, boolean enabled, Function1 onSelect, TrackListState state, Function2 onItemAction) {
      this.items = items;
      this.selectedIds = selectedIds;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.state = state;
      this.onItemAction = onItemAction;
   }

   @Override
   public final Object invoke(Object rangeObj, Object indexObj, Object composerObj, Object changedObj) {
      RangePair range = (RangePair) rangeObj;
      int index = ((Number) indexObj).intValue();
      ComposerImpl composer = (ComposerImpl) composerObj;
      int changed = ((Number) changedObj).intValue();
      int bits;
      // When both range bits are zero, the caller did not know, so the composer is asked: 4 if the
      // range changed, 2 if it is the same.
      if ((changed & 6) == 0) {
         bits = (composer.changed(range) ? 4 : 2) | changed;
      } else {
         bits = changed;
      }
      // The index uses bits 0x30 the same way: 32 if it changed, 16 if it is the same.
      if ((changed & 0x30) == 0) {
         bits |= composer.changedInt(index) ? 32 : 16;
      }
      // With bits 2 | 16 | 128 = 146, masking with 0x93 yields 146, so the second argument is
      // false and the composer may skip the row. Any other combination of those bits forces
      // execution.
      if (composer.shouldExecute(bits & 1, (bits & 0x93) != 146)) {
         Song2 song = (Song2) this.items.get(index);
         composer.startReplaceGroup(612226226);
         String id;
         Set selected;
         // Duration is passed in whole seconds, truncated: 185999 ms becomes 185.
         TrackItemModel item = new TrackItemModel(id = song.id, song.title, song.artist, song.album, song.artworkPath, null, (int) (song.durationMs / 1000L), song.filePath, song.addedAt, (selected = this.selectedIds).contains(id), 32);
         Function1 select = this.onSelect;
         boolean selectChanged = composer.changed(select);
         TrackListState state = this.state;
         boolean changedAny = selectChanged | composer.changedInstance(state) | composer.changedInstance(song);
         // Each rememberedValue call reads the next slot, so the select action is read before the
         // item action. Each action is rebuilt when an input it captures changes or when its slot
         // is still empty.
         Object selectBlock = composer.rememberedValue();
         EmptyMarker empty = ComposerSentinels.EMPTY;
         if (changedAny || selectBlock == empty) {
            selectBlock = new SelectTrackAction(select, state, song, (byte)0);
            composer.updateRememberedValue(selectBlock);
         }
         Function0 selectSupplier = (Function0) selectBlock;
         Function2 onItemAction = this.onItemAction;
         boolean itemChanged = composer.changed(onItemAction) | composer.changedInstance(song) | composer.changedInstance(selected);
         Object itemBlock = composer.rememberedValue();
         if (itemChanged || itemBlock == empty) {
            itemBlock = new TrackItemAction(onItemAction, song, selected, (byte)1);
            composer.updateRememberedValue(itemBlock);
         }
         Function0 itemSupplier = (Function0) itemBlock;
         // & binds tighter than |, so this is 8 | (bits & 0x70); with bits 0x20, the flags become
         // 40.
         AppUtils2.trackItem(item, index, this.enabled, selectSupplier, itemSupplier, composer, 8 | bits & 0x70);
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
