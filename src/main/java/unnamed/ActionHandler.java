/*
 * Routes a one-argument callback to one of many small actions chosen by the kind byte fixed at
 * construction. invoke casts the input and the bound receiver to the types that kind expects, then
 * updates a state flow, saves a preference, launches a coroutine or forwards to a receiver method.
 * The function name and signature passed to the reflection base come from function and sig, or are
 * given directly by the other two constructors. Every branch returns Unit except kind 1, which
 * returns what withContext returns. The many getClass calls only serve to throw
 * NullPointerException on a null value before it is used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ActionHandler extends FunctionReferenceImpl implements Function1 {
   /**
    * Selects the branch in invoke: values 0 to 28 have their own cases, and every other value
    * falls to the default branch, which adds a song to the queue.
    */
   public final byte kind;

   /**
    * Builds the reference with receiver class PlaylistState and with the name and signature that
    * function(kind) and sig(kind) return; kinds 18 to 23 get their own names, and every other kind
    * is described as setDetailQuery.
    */
   public ActionHandler(PlaylistState receiver, byte kind) {
      super(1, receiver, PlaylistState.class, function(kind), sig(kind), 0);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      // Each case casts input and receiver to its own types, so passing a value of the wrong type
      // for this kind fails with ClassCastException.
      switch(this.kind) {
         case 0: {
            Boolean hasPermission = (Boolean)input;
            ClickableNodeHost host = (ClickableNodeHost)this.receiver;
            ObjectMap items = host.items;
            // With permission granted, sync starts; otherwise any running work is first handed to
            // jobs, then the map and the pending value are reset and sync stops.
            if (hasPermission) {
               host.startSync();
            } else {
               Timestamped pending;
               Object entry;
               // Jobs are launched only while a job is active, but the clearing and stopSync below
               // run either way.
               if (host.activeJob != null) {
                  // Launch a job for every entry stored in the map
                  Object[] slots = items.slots;
                  long[] control = items.control;
                  // lastGroup is the index of the last control word scanned; a control array
                  // shorter than two words skips the scan entirely.
                  int lastGroup = control.length - 2;
                  if (lastGroup >= 0) {
                     int groupIndex = 0;

                     do {
                        long group = control[groupIndex];
                        // Only control words for which this masked test differs from the mask are
                        // walked slot by slot; other words are skipped whole.
                        if ((~(group << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                           // Each control word covers 8 slots except the last one scanned, which
                           // covers 7: below lastGroup the shifted complement is 0, and at
                           // groupIndex == lastGroup it is 1. With control.length 4, lastGroup is
                           // 2, so groups 0 and 1 scan 8 slots and group 2 scans 7.
                           int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

                           for(int slot = 0; slot < slotCount; ++slot) {
                              // A control byte below 128 selects the slot at groupIndex*8 + slot
                              // for a launch; the word is shifted right by 8 after each slot, so
                              // the low byte always belongs to the current slot.
                              if ((group & 255L) < 128L) {
                                 entry = slots[(groupIndex << 3) + slot];
                                 CoroutineBuilders.launch(host.scope(), null, new TimestampJob(host, (Timestamped)entry, null, (byte)0), 3);
                              }

                              group >>= 8;
                           }

                           // A count other than 8 occurs only on the last scanned group, so the
                           // scan ends there.
                           if (slotCount != 8) {
                              break;
                           }
                        }

                        if (groupIndex == lastGroup) {
                           break;
                        }

                        ++groupIndex;
                     } while(true);
                  }

                  // The pending value gets its own job, variant 1, after all map entries have been
                  // launched.
                  pending = host.pending;
                  if (pending != null) {
                     CoroutineBuilders.launch(host.scope(), null, new TimestampJob(host, pending, null, (byte)1), 3);
                  }
               }

               // Each launched job was handed its entry before the map and the pending value are
               // emptied here.
               items.clear();
               entry = null;
               host.pending = (Timestamped)entry;
               host.stopSync();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            Continuation continuation = (Continuation)input;
            LibraryDao repository = (LibraryDao)this.receiver;
            repository.getClass();
            kotlin.coroutines.CoroutineContext defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            // Runs a SummaryBuilder over the repository on the IO dispatcher and passes
            // withContext's return value back as this call's result.
            result = CoroutineBuilders.withContext(Dispatchers.getIO(), (kotlin.jvm.functions.Function2) (scope, c) -> new SummaryBuilder(repository).invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) c), continuation);
            break;
         }
         case 2: {
            QualityItem item = (QualityItem)input;
            item.getClass();
            MutableStateFlow state = ((StateHolder)this.receiver).state;
            SelectionState current = (SelectionState)state.getValue();
            int index = item.index;
            String label = item.label;
            current.getClass();
            // Replaces the state with a new SelectionState built from the item's index and label
            // with the flag true; the current value is read only to null-check it.
            state.setValue(new SelectionState(index, label, true));
            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            QualityItem item = (QualityItem)input;
            item.getClass();
            MutableStateFlow state = ((StateHolder)this.receiver).state;
            SelectionState current = (SelectionState)state.getValue();
            int index = item.index;
            String name = item.label;
            current.getClass();
            // Same update as kind 2: the item's index and label become the new selection with the
            // flag true.
            state.setValue(new SelectionState(index, name, true));
            result = Unit.INSTANCE;
            break;
         }
         case 4: {
            LyricsSourceMode mode = (LyricsSourceMode)input;
            mode.getClass();
            LyricsViewModel holder = (LyricsViewModel)this.receiver;
            holder.getClass();
            LyricsSettings settings = holder.settings;
            settings.getClass();
            MutableStateFlow sourceMode = settings.sourceMode;
            sourceMode.getClass();
            sourceMode.setValue(mode);
            // The flow is set first and then the enum ordinal is stored under lyrics_source_mode,
            // so reordering the enum's constants changes what stored values mean.
            settings.prefs.edit().putInt("lyrics_source_mode", mode.ordinal()).apply();
            result = Unit.INSTANCE;
            break;
         }
         case 5: {
            int alignment = ((Number)input).intValue();
            LyricsSettings settings = ((LyricsViewModel)this.receiver).settings;
            MutableStateFlow alignmentMode = settings.alignmentMode;
            // The alignment is passed through clampInt with bounds 0 and 2 before it is published.
            Integer clamped = RangeUtils.clampInt(alignment, 0, 2);
            alignmentMode.getClass();
            alignmentMode.setValue(clamped);
            // The preference is written from the flow's value after the set, so it stores the
            // clamped number rather than the raw input.
            settings.prefs.edit().putInt("lyrics_alignment", ((Number)alignmentMode.getValue()).intValue()).apply();
            result = Unit.INSTANCE;
            break;
         }
         case 6: {
            float size = ((Number)input).floatValue();
            LyricsSettings settings = ((LyricsViewModel)this.receiver).settings;
            settings.getClass();
            // The size is passed through clampFloat with bounds 18 and 38, and that one value is
            // both published and stored under lyrics_font_size.
            float clamped = RangeUtils.clampFloat(size, 18.0F, 38.0F);
            MutableStateFlow fontSize = settings.fontSizeValue;
            Float boxedSize = clamped;
            fontSize.getClass();
            fontSize.setValue(boxedSize);
            settings.prefs.edit().putFloat("lyrics_font_size", clamped).apply();
            result = Unit.INSTANCE;
            break;
         }
         case 7: {
            Boolean value = (Boolean)input;
            boolean enabled = value.booleanValue();
            LyricsSettings settings = ((LyricsViewModel)this.receiver).settings;
            MutableStateFlow removeEmptyLines = settings.removeEmptyLines;
            removeEmptyLines.getClass();
            removeEmptyLines.setValue(value);
            // The flow takes the boxed input and the preference its unboxed copy; apply() writes
            // to disk asynchronously, so the flow is already updated before the write ends.
            settings.prefs.edit().putBoolean("lyrics_remove_empty_lines", enabled).apply();
            result = Unit.INSTANCE;
            break;
         }
         case 8: {
            Boolean value = (Boolean)input;
            boolean enabled = value.booleanValue();
            LyricsSettings settings = ((LyricsViewModel)this.receiver).settings;
            MutableStateFlow showTranslation = settings.showTranslation;
            showTranslation.getClass();
            showTranslation.setValue(value);
            settings.prefs.edit().putBoolean("lyrics_show_translation", enabled).apply();
            result = Unit.INSTANCE;
            break;
         }
         case 9: {
            Boolean value = (Boolean)input;
            boolean enabled = value.booleanValue();
            LyricsSettings settings = ((LyricsViewModel)this.receiver).settings;
            MutableStateFlow showRomanization = settings.showRomanization;
            showRomanization.getClass();
            showRomanization.setValue(value);
            settings.prefs.edit().putBoolean("lyrics_show_roma", enabled).apply();
            result = Unit.INSTANCE;
            break;
         }
         case 10: {
            ((Set)input).getClass();
            ObserverRegistry registry = (ObserverRegistry)this.receiver;
            ReentrantLock lock = registry.lock;
            lock.lock();

            Iterable snapshot;
            try {
               // The observer values are copied to a list while the lock is held, so the iteration
               // below runs without the lock.
               snapshot = IterableUtils.toList((Iterable)registry.observers.values());
            } finally {
               lock.unlock();
            }

            Iterator iterator = snapshot.iterator();
            if (iterator.hasNext()) {
               RegisteredObserver observer = (RegisteredObserver)iterator.next();
               observer.getClass();
               // Any registered observer ends in a NullPointerException
               throw null;
            }

            result = Unit.INSTANCE;
            break;
         }
         case 11: {
            Throwable error = (Throwable)input;
            ((ErrorHandler)this.receiver).handle(error);
            result = Unit.INSTANCE;
            break;
         }
         case 12: {
            String query = (String)input;
            query.getClass();
            QueueController controller = (QueueController)this.receiver;
            controller.getClass();
            MutableStateFlow queryState = controller.queryState;
            queryState.getClass();
            queryState.setValue(query);
            result = Unit.INSTANCE;
            break;
         }
         case 13: {
            String filter = (String)input;
            filter.getClass();
            MutableStateFlow filterState = ((QueueController)this.receiver).filterState;
            filterState.getClass();
            // Kinds 13 and 14 behave the same way: the filter string becomes the new filterState
            // value.
            filterState.setValue(filter);
            result = Unit.INSTANCE;
            break;
         }
         case 14: {
            String filter = (String)input;
            filter.getClass();
            MutableStateFlow filterState = ((QueueController)this.receiver).filterState;
            filterState.getClass();
            filterState.setValue(filter);
            result = Unit.INSTANCE;
            break;
         }
         case 15: {
            Boolean value = (Boolean)input;
            boolean mediaStore = value.booleanValue();
            MediaScanViewModel viewModel = (MediaScanViewModel)this.receiver;
            // The flag is written before refreshState is called; apply() updates the in-memory
            // preferences at once, so the refresh reads the new value.
            viewModel.prefs.sharedPrefs.edit().putBoolean("use_media_store", mediaStore).apply();
            viewModel.refreshState();
            result = Unit.INSTANCE;
            break;
         }
         case 16: {
            Boolean value = (Boolean)input;
            boolean saf = value.booleanValue();
            MediaScanViewModel viewModel = (MediaScanViewModel)this.receiver;
            // As with kind 15: the SAF flag is written first, then refreshState runs.
            viewModel.prefs.sharedPrefs.edit().putBoolean("use_saf_scan", saf).apply();
            viewModel.refreshState();
            result = Unit.INSTANCE;
            break;
         }
         case 17: {
            String query = (String)input;
            query.getClass();
            PlaylistState viewModel = (PlaylistState)this.receiver;
            viewModel.getClass();
            MutableStateFlow detailQuery = viewModel.detailQuery;
            detailQuery.getClass();
            detailQuery.setValue(query);
            result = Unit.INSTANCE;
            break;
         }
         case 18: {
            SortOrder sortKey = (SortOrder)input;
            sortKey.getClass();
            PlaylistState viewModel = (PlaylistState)this.receiver;
            MutableStateFlow direction = viewModel.detailSortDirection;
            MutableStateFlow currentKey = viewModel.detailSortKey;
            // Choosing the current key again only flips the direction; choosing a different key
            // switches to it and resets the direction to what isSizeSort reports for that key.
            if (currentKey.getValue() == sortKey) {
               direction.setValue(!(Boolean)direction.getValue());
            } else {
               currentKey.setValue(sortKey);
               Boolean defaultDirection = StringResources.isSizeSort(sortKey);
               direction.getClass();
               direction.setValue(defaultDirection);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 19: {
            // Kinds 19, 21, 22 and 23 all open the given playlist on the receiver.
            Playlist playlist = (Playlist)input;
            playlist.getClass();
            ((PlaylistState)this.receiver).openPlaylist(playlist);
            result = Unit.INSTANCE;
            break;
         }
         case 20: {
            int tabIndex = ((Number)input).intValue();
            PlaylistState viewModel = (PlaylistState)this.receiver;
            MutableStateFlow featured = viewModel.squareState;
            MutableStateFlow topList = viewModel.selectedTab;
            Integer tab = tabIndex;
            topList.getClass();
            topList.setValue(tab);
            // Tab 1 loads more only when its playlists are empty and no load is running, so
            // reselecting the tab during a load or after data arrived does nothing more.
            if (tabIndex == 1) {
               if (((SquareState)featured.getValue()).playlists.isEmpty() && !((SquareState)featured.getValue()).loading) {
                  viewModel.loadMore(null);
               }
            } else if (tabIndex == 3 && ((List)viewModel.playlistsState.getValue()).isEmpty()) {
               // Tab 3 launches coroutine body variant 16 only while the playlist list is empty;
               // any other tab index only updates selectedTab.
               CoroutineBuilders.launch(ByteArrayHasher.scopeOf(viewModel), null, new CoroutineBody(viewModel, null, (byte)16), 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 21: {
            Playlist playlist = (Playlist)input;
            playlist.getClass();
            ((PlaylistState)this.receiver).openPlaylist(playlist);
            result = Unit.INSTANCE;
            break;
         }
         case 22: {
            Playlist playlist = (Playlist)input;
            playlist.getClass();
            ((PlaylistState)this.receiver).openPlaylist(playlist);
            result = Unit.INSTANCE;
            break;
         }
         case 23: {
            Playlist playlist = (Playlist)input;
            playlist.getClass();
            ((PlaylistState)this.receiver).openPlaylist(playlist);
            result = Unit.INSTANCE;
            break;
         }
         case 24: {
            String query = (String)input;
            query.getClass();
            PresenterHolder presenter = (PresenterHolder)this.receiver;
            presenter.getClass();
            // The start job is launched only when the presenter's flow is not in IdleState;
            // otherwise the query is dropped.
            if (!(presenter.flow.getValue() instanceof IdleState)) {
               CoroutineBuilders.launch(ByteArrayHasher.scopeOf(presenter), null, new CoroutineBody(presenter, query, null, (byte)15), 3);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 25: {
            String query = (String)input;
            query.getClass();
            SearchController controller = (SearchController)this.receiver;
            controller.getClass();
            MutableStateFlow queryState = controller.queryState;
            queryState.getClass();
            queryState.setValue(query);
            result = Unit.INSTANCE;
            break;
         }
         case 26: {
            int page = ((Number)input).intValue();
            SearchController controller = (SearchController)this.receiver;
            controller.setPage(page);
            result = Unit.INSTANCE;
            break;
         }
         case 27: {
            String title = (String)input;
            title.getClass();
            MutableStateFlow titleState = ((HeaderHolder)this.receiver).titleState;
            titleState.getClass();
            titleState.setValue(title);
            result = Unit.INSTANCE;
            break;
         }
         case 28: {
            int index = ((Number)input).intValue();
            QueueController controller = (QueueController)this.receiver;
            controller.getClass();
            // The index is passed to QueueJob variant 3, launched in the controller's scope.
            CoroutineBuilders.launch(ByteArrayHasher.scopeOf(controller), null, new QueueJob(controller, index, null, (byte)3), 3);
            result = Unit.INSTANCE;
            break;
         }
         default: {
            // Every kind not listed above lands here: the download scheduler is flushed before the
            // song is added to the playback queue with the flag true.
            PlaybackItem song = (PlaybackItem)input;
            song.getClass();
            QueueController controller = (QueueController)this.receiver;
            controller.getClass();
            MediaRepository repository = controller.repository;
            repository.getClass();
            repository.getDownloadScheduler().flush();
            repository.getPlaybackQueue().addSong(song, true);
            result = Unit.INSTANCE;
         }
      }

      return result;
   }

   public ActionHandler(PresenterHolder handler) {
      // Fixes kind 24 and names the reference start(String), matching the branch that launches the
      // presenter's start job.
      super(1, handler, PresenterHolder.class, "start", "start(Ljava/lang/String;)V", 0);
      this.kind = (byte)24;
   }

   /**
    * Lets the caller supply all reference metadata directly; kind is stored as given and still
    * decides the invoke branch.
    */
   public ActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   /**
    * Maps a kind to the reference's method name: only kinds 18 to 23 have names of their own, and
    * every other kind reports setDetailQuery.
    */
   private static String function(byte value) {
      byte it = value;
      switch(it) {
         case 18:
            return "toggleDetailSort";
         case 20:
            return "selectHomeTab";
         case 19:
         case 21:
         case 22:
         case 23:
            return "openPlaylist";
         default:
            return "setDetailQuery";
      }
   }

   /**
    * Returns the JVM signature that goes with function's name for the same kind, so the two
    * switches must stay aligned case for case.
    */
   private static String sig(byte value) {
      byte it = value;
      switch(it) {
         case 18:
            return "toggleDetailSort(Lcom/cybenor/music/kt/core/library/SongSortKey;)V";
         case 20:
            return "selectHomeTab(I)V";
         case 19:
         case 21:
         case 22:
         case 23:
            return "openPlaylist(Lcom/cybenor/music/kt/data/netease/OnlinePlaylist;)V";
         default:
            return "setDetailQuery(Ljava/lang/String;)V";
      }
   }
}
