/*
 * Top-level UI functions and their helpers. LibraryCategoryScreen turns a LibraryViewModel's flows
 * into a header, chip rows, a search field and a list, and hands them to LibraryLayouts.Scaffold.
 * SearchHeader resolves its view models and then shows either a detail screen, query results or
 * tabbed panels, with two dialogs and a timed message drawn on top. TextSelectionHandle places one
 * selection handle from a SelectionManager's text layout. Every composable follows the same
 * protocol: open a restart group, build dirty bits from the changed flags, skip when nothing
 * changed, and cache each callback through rememberedValue/updateRememberedValue, whose slots are
 * read by position so the calls must come in the same order on every pass. At the end each one
 * registers a restart block that captures its arguments. The remaining functions are small
 * helpers: an int max-heap, slot writes, scroll animation steps, span setters, time subtraction
 * and unit conversion.
 */
@file:JvmName("LibraryScreenKt")
@file:JvmMultifileClass

package unnamed

import android.os.LocaleList
import kotlinx.coroutines.Job
import android.os.Trace
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewParent
import com.cybenor.music.kt.R
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException

const val NoFlags: Int = 0

const val NoChangedFlags: Int = 0

// Writes two slots relative to the slot base of the innermost open group.
fun writeSlots(editor: SlotEditor, index: Int, value: Any?, otherIndex: Int, otherValue: Any?) {
    // The same offset is added to both indices. It needs at least one open group, because
    // groupCount - 1 must be a valid index. Example: currentSlot 10 and slotBase 4 give an offset
    // of 6, so index 2 lands in slot 8 and otherIndex 3 lands in slot 9.
    val offset = editor.currentSlot - editor.groups[editor.groupCount - 1].slotBase
    val slots = editor.slots
    slots[index + offset] = value
    slots[offset + otherIndex] = otherValue
}

// Removes every copy of the largest value from the max-heap and returns it.
fun popMax(heap: IntHeapList): Int {
    // The heap must not be empty, because the root is read before any size check.
    val max = heap.get(0)
    // heapInsert only rejects a value equal to the root or the last element, so copies of the
    // maximum can sit deeper in the heap. This loop keeps popping until the root differs from the
    // returned value.
    while (heap.size != 0 && heap.get(0) == max) {
        // Standard removal: the last element overwrites the root, the tail is dropped, and the new
        // root is then sifted down. With one element left, it overwrites itself and the heap
        // becomes empty.
        heap.set(0, heap.last())
        heap.removeAt(heap.size - 1)
        val lastIndex = heap.size
        // Only indices below size / 2 have a left child, so the sift-down stops there. Example:
        // with size 5, only indices 0 and 1 are visited.
        val halfCount = lastIndex ushr 1
        var index = 0
        while (index < halfCount) {
            val tmpVal = heap.get(index)
            // (index + 1) * 2 - 1 is the left child at 2i + 1. Example: index 1 has its left child
            // at 3 and its right child at 4.
            var childIndex = (index + 1) * 2 - 1
            var childVal = heap.get(childIndex)
            val rightChildIndex = childIndex + 1
            // The right child exists only when its index is still below the shrunken size.
            if (rightChildIndex < lastIndex) {
                val rightChildVal = heap.get(rightChildIndex)
                if (rightChildVal > childVal) {
                    childIndex = rightChildIndex
                    childVal = rightChildVal
                }
            }
            // The larger child is swapped up while it beats the sinking value. Equal values stop
            // the sift, which keeps the loop short.
            if (childVal > tmpVal) {
                heap.set(index, childVal)
                heap.set(childIndex, tmpVal)
                index = childIndex
            } else {
                break
            }
        }
    }
    return max
}

/**
 * Shows one library tab as a header plus a list. The header's title, count, chips, search field
 * and play buttons all depend on the tab ordinal, where 0 means songs, 1 artists, 2 albums, 3
 * favorites and 4 recent.
 */
fun LibraryCategoryScreen(
    tab: LibraryTab,
    onBack: () -> Any?,
    onOpenItem: (Any?) -> Any?,
    onItemMenu: (Any?) -> Any?,
    source: SongSource?,
    viewModel: LibraryViewModel,
    composer: ComposerImpl,
    changed: Int,
) {
    // The group key must be the same on every pass so the composer can match this call's slots.
    composer.startRestartGroup(-1098628823)
    // Each parameter owns three bits of dirty, starting at bit 1. When the caller left that field
    // empty, the composer is asked: 4 means the value differs from the last pass and 2 means it is
    // the same. Example: an unchanged tab with changed 0 gives dirty 2.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changedInt(tab.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onOpenItem)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemMenu)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // A null source is compared as -1, so switching between null and a value still counts as a
        // change.
        dirty = dirty or (if (composer.changedInt(if (source == null) -1 else source.ordinal)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        // When the caller sets bit 0x40000, the view model is compared by instance. Otherwise the
        // composer's general changed check is used. In both cases the result lands in bits 16-18
        // as 131072 or 65536.
        val vmDiffers = if ((0x40000 and changed) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)
        dirty = dirty or (if (vmDiffers) 131072 else 65536)
    }
    // 74898 is 0x12493 without bit 0, which means all six "same" markers (2, 16, 128, 1024, 8192,
    // 65536) are set. The body therefore runs if bit 0 is set or any parameter is not marked same.
    // Otherwise the whole group is skipped.
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.startDefaults()
        // Bit 0 of changed marks a restart pass. If the defaults are still valid, the defaults
        // group is skipped and left as it was.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        composer.consume(ThemeLocals.LocalColors)
        // Each collectState takes one slot, so adding, removing or reordering these calls shifts
        // every remembered value that follows.
        val scanState = StateCollect.collectAsState(viewModel.scanState, composer, 0)
        val favoriteSongs = StateCollect.collectAsState(viewModel.favoriteSongs, composer, 0)
        val recentSongs = StateCollect.collectAsState(viewModel.recentSongs, composer, 0)
        StateCollect.collectAsState(viewModel.syncState, composer, 0)
        val artists = StateCollect.collectAsState(viewModel.artists, composer, 0)
        val albums = StateCollect.collectAsState(viewModel.albums, composer, 0)
        val infoQuery = StateCollect.collectAsState(viewModel.infoQuery, composer, 0)
        val sortField = StateCollect.collectAsState(viewModel.sortField, composer, 0)
        val sortDescending = StateCollect.collectAsState(viewModel.sortDescending, composer, 0)
        val songQuery = StateCollect.collectAsState(viewModel.songQuery, composer, 0)
        val songSource = StateCollect.collectAsState(viewModel.songSource, composer, 0)
        val networkProtocol = StateCollect.collectAsState(viewModel.networkProtocol, composer, 0)
        val songs = StateCollect.collectAsState(viewModel.songs, composer, 0)
        // The xor leaves a value above 131072 only when bit 0x40000 is present in the view-model
        // field. In that case vmChanged asks changedInstance again. A field that reads exactly
        // 131072 already counts as changed without the extra check.
        val vmBits = (0x70000 and dirty) xor 0x30000
        val vmChanged = vmBits > 131072 && composer.changedInstance(viewModel) || (dirty and 0x30000) == 131072
        var loadEffect = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        // The load effect is rebuilt only for a new view model or on first composition. Its launch
        // is keyed by tab, so switching tabs starts it again.
        if (vmChanged || loadEffect === empty) {
            loadEffect = LaunchBlock(viewModel, null, 5.toByte())
            composer.updateRememberedValue(loadEffect)
        }
        // tabBits equals 4 when the tab was reported changed. The play-all callback uses this
        // because it captures the tab.
        val tabBits = dirty and 0xe
        Effects.launchedEffect(loadEffect as (Any?, Any?) -> Any?, composer, tab)
        // Both holders are created once and then kept in slots. The header starts visible and the
        // menu starts closed, and both are passed on to the header and list content lambdas.
        var headerVisibleHolder = composer.rememberedValue()
        if (headerVisibleHolder === empty) {
            headerVisibleHolder = StateFactory.mutableStateOf(true)
            composer.updateRememberedValue(headerVisibleHolder)
        }
        val headerVisible = headerVisibleHolder as MutableValueState
        var menuOpenHolder = composer.rememberedValue()
        if (menuOpenHolder === empty) {
            menuOpenHolder = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(menuOpenHolder)
        }
        val menuOpen = menuOpenHolder as MutableValueState
        // The onOpenItem field is bits 7-9, and 256 is its "differs" value, so the adapter is
        // rewrapped only when that callback instance changes.
        val openChanged = (dirty and 0x380) == 256
        var openAdapter = composer.rememberedValue()
        if (openChanged || openAdapter === empty) {
            openAdapter = CallbackAdapter(onOpenItem, 5.toByte())
            composer.updateRememberedValue(openAdapter)
        }
        val openCallback = openAdapter as (Any?) -> Any?
        val menuChanged = (dirty and 0x1c00) == 2048
        var menuAdapter = composer.rememberedValue()
        if (menuChanged || menuAdapter === empty) {
            menuAdapter = CallbackAdapter(onItemMenu, 6.toByte())
            composer.updateRememberedValue(menuAdapter)
        }
        // ((dirty shr 15) and 0xe) moves the view model's bits 16-18 down into bits 1-3, which is
        // the first-parameter field of ActionHandlers.remember, because viewModel is its first
        // argument.
        val actionHandler = ActionHandlers.remember(
            viewModel, openCallback, null, menuAdapter as (Any?) -> Any?, composer, ((dirty shr 15) and 0xe) or 8, 4,
        )
        // Only the songs, favorites and recent tabs have a playable list. A null here suppresses
        // the play-all and shuffle buttons further down.
        val playList: List<*>? = when (tab.ordinal) {
            0 -> songs.getValue() as List<*>?
            3 -> favoriteSongs.getValue() as List<*>?
            4 -> recentSongs.getValue() as List<*>?
            else -> null
        }
        // An ordinal outside 0-4 reports through Errors.noWhenBranch and ends the composition
        // early with return. In that case the restart scope is never registered.
        val titleRes: Int = when (tab.ordinal) {
            0 -> R.string.lib_stat_songs
            1 -> R.string.lib_stat_artists
            2 -> R.string.lib_stat_albums
            3 -> R.string.lib_favorites_name
            4 -> R.string.playlist_entry_recent
            else -> {
                Errors.noWhenBranch()
                return
            }
        }
        val title = ResourceStrings.stringResource(titleRes, composer)
        // Every list is cast to a non-null List, so each of these flows must hold a list when its
        // tab is shown.
        val count: Int = when (tab.ordinal) {
            0 -> (songs.getValue() as List<*>).size
            1 -> (artists.getValue() as List<*>).size
            2 -> (albums.getValue() as List<*>).size
            3 -> (favoriteSongs.getValue() as List<*>).size
            4 -> (recentSongs.getValue() as List<*>).size
            else -> {
                Errors.noWhenBranch()
                return
            }
        }
        val subtitle: String
        // The artists and albums tabs get their own count strings, and every other tab uses
        // playlist_count. Each branch opens a group with a distinct key so that its slots never
        // mix with another branch's.
        when (tab.ordinal) {
            1 -> {
                composer.startReplaceGroup(779759866)
                subtitle = ResourceStrings.formattedString(R.string.lib_count_artists, arrayOf<Any?>(count), composer)
                composer.endGroup(false)
            }
            2 -> {
                composer.startReplaceGroup(779762425)
                subtitle = ResourceStrings.formattedString(R.string.lib_count_albums, arrayOf<Any?>(count), composer)
                composer.endGroup(false)
            }
            else -> {
                composer.startReplaceGroup(779764503)
                subtitle = ResourceStrings.formattedString(R.string.playlist_count, arrayOf<Any?>(count), composer)
                composer.endGroup(false)
            }
        }
        val songsTab = LibraryTab.Songs
        val noItems: List<*> = EmptyListHolder.INSTANCE
        val sourceChips: List<*>
        // Source chips appear only on the songs tab when the screen was opened with source All.
        // Otherwise an empty group keeps the slot layout steady and the row stays empty.
        if (tab == songsTab && source == SongSource.All) {
            composer.startReplaceGroup(-1596726849)
            val sources = SongSource.sourceEntries
            val chips = ArrayList<FilterChipItem>(CollectionsUtil.sizeOrDefault(sources, 10))
            val iterator = EntryIterator(sources, 0.toByte())
            while (iterator.hasNext()) {
                val option = iterator.next() as SongSource
                val labelRes: Int = when (option.ordinal) {
                    0 -> R.string.song_source_all
                    1 -> R.string.song_source_local
                    2 -> R.string.song_source_network
                    else -> {
                        Errors.noWhenBranch()
                        return
                    }
                }
                val label = ResourceStrings.stringResource(labelRes, composer)
                // A chip is selected when the view model's current songSource equals this option.
                // A null current source selects none of them.
                val selected = (songSource.getValue() as SongSource?) == option
                // Callbacks are remembered inside the loop, one slot per entry. This only lines up
                // if the entry list keeps the same length and order between passes. The option
                // ordinal is part of the key because SelectOption captures the option.
                val optionChanged = (vmBits > 131072 && composer.changedInstance(viewModel) ||
                    (dirty and 0x30000) == 131072) or composer.changedInt(option.ordinal)
                var onSelect = composer.rememberedValue()
                if (optionChanged || onSelect === empty) {
                    onSelect = SelectOption(viewModel, option, 7.toByte())
                    composer.updateRememberedValue(onSelect)
                }
                chips.add(FilterChipItem(label, selected, onSelect as () -> Any?))
            }
            composer.endGroup(false)
            sourceChips = chips
        } else {
            composer.startReplaceGroup(779785620)
            composer.endGroup(false)
            sourceChips = noItems
        }
        val protocolChips: List<*>
        // Protocol chips show on the songs tab whenever the current source is not Local, and that
        // includes a null source.
        if (tab == songsTab && (songSource.getValue() as SongSource?) != SongSource.Local) {
            composer.startReplaceGroup(-1596207661)
            val protocols = SourceType.protocolEntries
            val chips = ArrayList<FilterChipItem>(CollectionsUtil.sizeOrDefault(protocols, 10))
            // The result variable refers to the same list that the loop goes on to fill.
            protocolChips = chips
            val iterator = EntryIterator(protocols, 0.toByte())
            while (iterator.hasNext()) {
                val protocol = iterator.next() as SourceType
                val labelRes: Int = when (protocol.ordinal) {
                    0 -> R.string.net_proto_webdav
                    1 -> R.string.net_proto_navidrome
                    2 -> R.string.net_proto_smb
                    else -> {
                        Errors.noWhenBranch()
                        return
                    }
                }
                val label = ResourceStrings.stringResource(labelRes, composer)
                val selected = (networkProtocol.getValue() as SourceType?) == protocol
                val vmDirty = vmBits > 131072 && composer.changedInstance(viewModel) || (dirty and 0x30000) == 131072
                val protocolChanged = vmDirty or composer.changedInt(protocol.ordinal)
                var onSelect = composer.rememberedValue()
                if (protocolChanged || onSelect === empty) {
                    onSelect = SelectOption(viewModel, protocol, 8.toByte())
                    composer.updateRememberedValue(onSelect)
                }
                chips.add(FilterChipItem(label, selected, onSelect as () -> Any?))
            }
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(779802740)
            composer.endGroup(false)
            protocolChips = noItems
        }
        val sortChips: List<*>
        if (tab == songsTab) {
            composer.startReplaceGroup(-1595845953)
            val fields = SortOrder.ENTRIES
            val chips = ArrayList<FilterChipItem>(CollectionsUtil.sizeOrDefault(fields, 10))
            sortChips = chips
            val iterator = EntryIterator(fields, 0.toByte())
            while (iterator.hasNext()) {
                val field = iterator.next() as SortField
                // Only the active sort field gets a direction arrow, " ↓" when descending and " ↑"
                // otherwise. Example: if the view model sorts by this field with sortDescending
                // true, the label becomes the resource text plus " ↓".
                val label = ResourceStrings.stringResource(LibraryLabels.sortLabel(field), composer) +
                    (if ((sortField.getValue() as SortField?) == field) {
                        if (sortDescending.getValue() as Boolean) " \u2193" else " \u2191"
                    } else {
                        ""
                    })
                // The selected state is worked out separately from the arrow but uses the same
                // comparison, so the two always agree.
                val selected = (sortField.getValue() as SortField?) == field
                val vmDirty = vmBits > 131072 && composer.changedInstance(viewModel) || (dirty and 0x30000) == 131072
                val fieldChanged = vmDirty or composer.changedInt(field.ordinal)
                var onSelect = composer.rememberedValue()
                if (fieldChanged || onSelect === empty) {
                    onSelect = SelectOption(viewModel, field, 9.toByte())
                    composer.updateRememberedValue(onSelect)
                }
                chips.add(FilterChipItem(label, selected, onSelect as () -> Any?))
            }
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(779816020)
            composer.endGroup(false)
            sortChips = noItems
        }
        // Songs search through setSongQuery. Artists and albums share setInfoQuery and the
        // infoQuery value, and only their hints differ. Any other tab gets null, which means no
        // search field.
        val searchConfig: SearchFieldConfig?
        when (tab.ordinal) {
            0 -> {
                composer.startReplaceGroup(779818750)
                val query = songQuery.getValue() as String?
                val hint = ResourceStrings.stringResource(R.string.library_search_hint, composer)
                val queryChanged = vmBits > 131072 && composer.changedInstance(viewModel) || (dirty and 0x30000) == 131072
                var onQueryChange = composer.rememberedValue()
                if (queryChanged || onQueryChange === empty) {
                    val ref = MethodRef(
                        1, viewModel, LibraryViewModel::class.java, "setSongQuery",
                        "setSongQuery(Ljava/lang/String;)V", 0, 12.toByte(),
                    )
                    composer.updateRememberedValue(ref)
                    onQueryChange = ref
                }
                searchConfig = SearchFieldConfig(query, hint, onQueryChange as (Any?) -> Any?)
                composer.endGroup(false)
            }
            1 -> {
                composer.startReplaceGroup(779823529)
                val query = infoQuery.getValue() as String?
                val hint = ResourceStrings.stringResource(R.string.library_search_artist_hint, composer)
                val queryChanged = vmBits > 131072 && composer.changedInstance(viewModel) || (dirty and 0x30000) == 131072
                var onQueryChange = composer.rememberedValue()
                if (queryChanged || onQueryChange === empty) {
                    val ref = MethodRef(
                        1, viewModel, LibraryViewModel::class.java, "setInfoQuery",
                        "setInfoQuery(Ljava/lang/String;)V", 0, 13.toByte(),
                    )
                    composer.updateRememberedValue(ref)
                    onQueryChange = ref
                }
                searchConfig = SearchFieldConfig(query, hint, onQueryChange as (Any?) -> Any?)
                composer.endGroup(false)
            }
            2 -> {
                composer.startReplaceGroup(779828616)
                val query = infoQuery.getValue() as String?
                val hint = ResourceStrings.stringResource(R.string.library_search_album_hint, composer)
                val queryChanged = vmBits > 131072 && composer.changedInstance(viewModel) || (dirty and 0x30000) == 131072
                var onQueryChange = composer.rememberedValue()
                if (queryChanged || onQueryChange === empty) {
                    val ref = MethodRef(
                        1, viewModel, LibraryViewModel::class.java, "setInfoQuery",
                        "setInfoQuery(Ljava/lang/String;)V", 0, 14.toByte(),
                    )
                    composer.updateRememberedValue(ref)
                    onQueryChange = ref
                }
                searchConfig = SearchFieldConfig(query, hint, onQueryChange as (Any?) -> Any?)
                composer.endGroup(false)
            }
            else -> {
                composer.startReplaceGroup(-1594977644)
                composer.endGroup(false)
                searchConfig = null
            }
        }
        // The first song of the playable list supplies the header artwork. An empty list or a tab
        // without songs gives no artwork.
        val firstSong: SongEntity2? = when (tab.ordinal) {
            0 -> ListUtil.firstOrNull(songs.getValue() as List<*>) as SongEntity2?
            3 -> ListUtil.firstOrNull(favoriteSongs.getValue() as List<*>) as SongEntity2?
            4 -> ListUtil.firstOrNull(recentSongs.getValue() as List<*>) as SongEntity2?
            else -> null
        }
        val artwork = if (firstSong != null) HeaderArtwork(firstSong.artworkUri, firstSong.artworkKey, title) else null
        val buttons: List<*>?
        if (playList == null) {
            composer.startReplaceGroup(-1594285321)
            composer.endGroup(false)
            buttons = null
        } else {
            composer.startReplaceGroup(-1594285320)
            val playAllLabel = ResourceStrings.stringResource(R.string.playlist_play_all, composer)
            // PlayAllAction captures the tab, the view model and the list, so a change to any of
            // them rebuilds it. ShuffleAction below leaves the tab out because it does not capture
            // it.
            val playChanged = (tabBits == 4) or
                (vmBits > 131072 && composer.changedInstance(viewModel) || (dirty and 0x30000) == 131072) or
                composer.changedInstance(playList)
            var onPlayAll = composer.rememberedValue()
            if (playChanged || onPlayAll === empty) {
                onPlayAll = PlayAllAction(tab, viewModel, playList, 15.toByte())
                composer.updateRememberedValue(onPlayAll)
            }
            // The boolean separates the two buttons: it is true for play-all and false for
            // shuffle.
            val playAllButton = HeaderButton(playAllLabel, onPlayAll as () -> Any?, true, R.drawable.ic_play)
            val shuffleLabel = ResourceStrings.stringResource(R.string.shuffle_play, composer)
            val shuffleChanged = (vmBits > 131072 && composer.changedInstance(viewModel) ||
                (dirty and 0x30000) == 131072) or composer.changedInstance(playList)
            var onShuffle = composer.rememberedValue()
            if (shuffleChanged || onShuffle === empty) {
                onShuffle = ShuffleAction(viewModel, playList, 2.toByte())
                composer.updateRememberedValue(onShuffle)
            }
            val headerButtons = arrayOf(
                playAllButton,
                HeaderButton(shuffleLabel, onShuffle as () -> Any?, false, R.drawable.ic_shuffle),
            )
            buttons = ArrayLists.asList(headerButtons)
            composer.endGroup(false)
        }
        // A null button list becomes the empty list. Empty protocol and sort rows are dropped by
        // listOfNotNull, and source chips travel as their own argument. In the flags, (dirty shl
        // 3) and 0x380 moves onBack's bits 4-6 into bits 7-9, which is the slot of the third
        // argument, where onBack sits.
        LibraryLayouts.Scaffold(
            title, subtitle, onBack, null, null, artwork, buttons ?: noItems,
            NullFilters.listOfNotNull(
                arrayOf<List<*>?>(
                    if (!protocolChips.isEmpty()) protocolChips else null,
                    if (!sortChips.isEmpty()) sortChips else null,
                ),
            ),
            sourceChips, searchConfig,
            ComposeFunctions.rememberComposableLambda(1099009900, LibraryHeaderContent(tab, headerVisible, menuOpen, 6.toByte()), composer),
            ComposeFunctions.rememberComposableLambda(
                -986832915,
                ListContent(
                    tab, actionHandler, viewModel, songs, onOpenItem, artists, albums, songQuery, songSource,
                    scanState, favoriteSongs, recentSongs, infoQuery, headerVisible, menuOpen,
                ),
                composer,
            ),
            composer, (dirty shl 3) and 0x380, 54, 24,
        )
    } else {
        // A skipped pass leaves all slots of this group untouched.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing inside read observable state. Otherwise the stored
    // block reruns this function with the original changed value, not the dirty value.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LibraryScreenRestart(tab, onBack, onOpenItem, onItemMenu, source, viewModel, changed)
    }
}

/**
 * Search screen. A non-null request is pushed into the search view model through an effect.
 * onBack, closeOnBack and an open detail decide what the back button does.
 */
fun SearchHeader(
    onBack: () -> Any?,
    request: PendingSearch?,
    onRequestHandled: (() -> Any?)?,
    closeOnBack: Boolean,
    searchViewModel: SearchViewModel?,
    serverViewModel: ServerViewModel?,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(475024824)
    // Unlike the library screen, the fields here are ORed in without checking whether the caller
    // already filled them. 0x12000 marks both view-model parameters as same. onRequestHandled adds
    // no bits of its own, so the skip test can pass only when the caller's changed value already
    // carries its marker.
    val dirtyFlags = changed or (if (composer.changedInstance(onBack)) 4 else 2) or
        (if (composer.changedInstance(request)) 32 else 16) or
        (if (composer.changedBoolean(closeOnBack)) 2048 else 1024) or 0x12000
    val searchVm: SearchViewModel?
    val serverVm: ServerViewModel?
    if (composer.shouldExecute(dirtyFlags and 1, (0x12493 and dirtyFlags) != 74898)) {
        composer.startDefaults()
        val dirty: Int
        // On a restart pass with valid defaults, the view models passed in are reused. Otherwise
        // both are resolved from the current ViewModelStoreOwner.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            // 0x7e000 covers bits 13-18, the fields of the two view-model parameters, which are
            // cleared because defaults supply those values.
            dirty = dirtyFlags and 0x7e000.inv()
            searchVm = searchViewModel
            serverVm = serverViewModel
        } else {
            val owner = ModelLookup.currentOwner(composer)
            // Without an owner the function reports the failure and returns before the defaults
            // group is closed.
            if (owner == null) {
                Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            // The owner's scope is remembered, so later passes reuse it instead of building a new
            // one.
            val resolverScope = ModelLookup.defaultFactoryOf(owner)
            val extras = ModelLookup.defaultExtrasOf(owner)
            searchVm = ModelLookup.viewModel(
                ClassLookup.kotlinClassOf(SearchViewModel::class.java), owner, resolverScope, extras, composer,
            ) as SearchViewModel
            val serverOwner = ModelLookup.currentOwner(composer)
            if (serverOwner == null) {
                Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val serverScope = ModelLookup.defaultFactoryOf(serverOwner)
            val serverExtras = ModelLookup.defaultExtrasOf(serverOwner)
            serverVm = ModelLookup.viewModel(
                ClassLookup.kotlinClassOf(ServerViewModel::class.java), serverOwner, serverScope, serverExtras, composer,
            ) as ServerViewModel
            dirty = dirtyFlags and 0x7e000.inv()
        }
        composer.endDefaults()
        val colors = composer.consume(ThemeLocals.LocalColors) as AppColors
        // Both branches above assign a non-null view model before this point.
        val vm = searchVm!!
        // The order of these collectState calls fixes their slot positions, the same rule as in
        // the library screen.
        val results = StateCollect.collectAsState(vm.searchResults, composer, 0)
        val currentTab = StateCollect.collectAsState(vm.currentTab, composer, 0)
        val homeState = StateCollect.collectAsState(vm.homeState, composer, 0)
        val recentItems = StateCollect.collectAsState(vm.recentItems, composer, 0)
        val queryState = StateCollect.collectAsState(vm.queryState, composer, 0)
        val openedItem = StateCollect.collectAsState(vm.openedItem, composer, 0)
        val activeServer = StateCollect.collectAsState(vm.activeServer, composer, 0)
        val serverList = StateCollect.collectAsState(vm.serverList, composer, 0)
        val dialogState = StateCollect.collectAsState(vm.dialogState, composer, 0)
        val dialogProgress = StateCollect.collectAsState(vm.dialogProgress, composer, 0)
        val selectedIds = StateCollect.collectAsState(vm.selectedIds, composer, 0)
        val message = StateCollect.collectAsState(vm.message, composer, 0)
        val statusInfo = StateCollect.collectAsState(vm.statusInfo, composer, 0)
        // The three holders are created once. The input text starts empty and both dialogs start
        // closed. Later lambdas capture these holders, which is why their own callbacks can be
        // remembered without change keys.
        var inputHolder = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (inputHolder === empty) {
            inputHolder = StateFactory.mutableStateOf("")
            composer.updateRememberedValue(inputHolder)
        }
        val inputText = inputHolder as MutableValueState
        var actionDialogHolder = composer.rememberedValue()
        if (actionDialogHolder === empty) {
            actionDialogHolder = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(actionDialogHolder)
        }
        val actionDialogOpen = actionDialogHolder as MutableValueState
        var serverDialogHolder = composer.rememberedValue()
        if (serverDialogHolder === empty) {
            serverDialogHolder = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(serverDialogHolder)
        }
        val serverDialogOpen = serverDialogHolder as MutableValueState
        val vmChanged = composer.changedInstance(vm)
        var initEffect = composer.rememberedValue()
        // The init block is rebuilt for a new view model. Its launch key is a constant, so the key
        // never restarts it.
        if (vmChanged || initEffect === empty) {
            initEffect = LaunchBlock(vm, null, 8.toByte())
            composer.updateRememberedValue(initEffect)
        }
        Effects.launchedEffect(initEffect as (Any?, Any?) -> Any?, composer, NoValue.INSTANCE)
        // The effect is keyed by the request's query, so a new query text launches it again. A
        // null request gives a null key.
        val requestKey = if (request != null) request.query else null
        val requestChanged = composer.changedInstance(request) or composer.changedInstance(vm)
        var requestEffect = composer.rememberedValue()
        // SearchRequestEffect captures request, vm and onRequestHandled, but only request and vm
        // trigger a rebuild.
        if (requestChanged || requestEffect === empty) {
            requestEffect = SearchRequestEffect(request, vm, onRequestHandled, null, 5.toByte())
            composer.updateRememberedValue(requestEffect)
        }
        Effects.launchedEffect(requestEffect as (Any?, Any?) -> Any?, composer, requestKey)
        // The back handler is active only while a detail item is open.
        val detailOpen = (openedItem.getValue() as DetailItem?) != null
        // 2048 in bits 10-12 means closeOnBack differs, and 4 in bits 1-3 means onBack differs.
        // BackAction captures both of these and the view model, so any of the three changing
        // rebuilds it.
        val closeBits = dirty and 0x1c00
        val backBits = dirty and 0xe
        val backChanged = (closeBits == 2048) or (backBits == 4) or composer.changedInstance(vm)
        var onDetailBack = composer.rememberedValue()
        if (backChanged || onDetailBack === empty) {
            onDetailBack = BackAction(0.toByte(), onBack, vm, closeOnBack)
            composer.updateRememberedValue(onDetailBack)
        }
        BackHandling.BackHandler(detailOpen, onDetailBack as () -> Any?, composer, 0)
        // Each dialog registers its own back handler that closes it. Because these handlers are
        // registered after the detail handler, their order of registration sets their order among
        // back handlers.
        val actionDialogVisible = actionDialogOpen.getValue() as Boolean
        var closeActionDialog = composer.rememberedValue()
        if (closeActionDialog === empty) {
            closeActionDialog = StateToggle(actionDialogOpen, 24.toByte())
            composer.updateRememberedValue(closeActionDialog)
        }
        BackHandling.BackHandler(actionDialogVisible, closeActionDialog as () -> Any?, composer, 48)
        val serverDialogVisible = serverDialogOpen.getValue() as Boolean
        var closeServerDialog = composer.rememberedValue()
        if (closeServerDialog === empty) {
            closeServerDialog = StateToggle(serverDialogOpen, 25.toByte())
            composer.updateRememberedValue(closeServerDialog)
        }
        BackHandling.BackHandler(serverDialogVisible, closeServerDialog as () -> Any?, composer, 48)
        val detailItems = StateCollect.collectAsState(vm.detailItems, composer, 0)
        val detailTitle = StateCollect.collectAsState(vm.detailTitle, composer, 0)
        val detailSort = StateCollect.collectAsState(vm.detailSort, composer, 0)
        val detailSortDescending = StateCollect.collectAsState(vm.detailSortDescending, composer, 0)
        // The root box is emitted by hand. A new node is created only in insert mode, otherwise
        // the existing node is reused. Then the measure policy, locals and key hash are set,
        // attach runs, and the modifier is applied. The setters come after startReusableNode
        // because they act on the current node.
        val baseModifier = EmptyModifierChain.INSTANCE
        val rootModifier = SizeModifiers.fillMaxSize(baseModifier, 1.0f)
        val boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false)
        val rootKeyHash = CompositeKeys.hash(composer).hashCode()
        val rootLocals = composer.currentLocalMap()
        val rootMaterialized = ModifierUtils.materializeModifier(composer, rootModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = LayoutNodes.CONSTRUCTOR
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        // updateNodeValue applies a setter only when the value differs or the node is new, which
        // avoids reapplying unchanged properties.
        updateNodeValue(setMeasurePolicy, composer, boxPolicy)
        val setLocals = NodeSetters.setLocals
        updateNodeValue(setLocals, composer, rootLocals)
        val setKeyHash = NodeSetters.setKeyHash
        updateNodeValue(setKeyHash, composer, rootKeyHash)
        val onAttach = NodeSetters.applyKeyHash
        runNodeAction(composer, onAttach)
        val setModifier = NodeSetters.setModifier
        updateNodeValue(setModifier, composer, rootMaterialized)
        val boxScope = BoxScopeInstance.INSTANCE
        val detail = openedItem.getValue() as DetailItem?
        if (detail != null) {
            composer.startReplaceGroup(-1131227313)
            val selected = selectedIds.getValue() as Set<*>?
            val closeChanged = (closeBits == 2048) or (backBits == 4) or composer.changedInstance(vm)
            var onDetailClose = composer.rememberedValue()
            if (closeChanged || onDetailClose === empty) {
                // The byte argument is the only difference from the back handler's BackAction, so
                // the two remember slots hold separate instances.
                onDetailClose = BackAction(1.toByte(), onBack, vm, closeOnBack)
                composer.updateRememberedValue(onDetailClose)
            }
            val firstActionChanged = composer.changedInstance(vm) or composer.changedInstance(detail)
            var firstAction = composer.rememberedValue()
            if (firstActionChanged || firstAction === empty) {
                firstAction = DetailAction(vm, detail, 0.toByte())
                composer.updateRememberedValue(firstAction)
            }
            val secondActionChanged = composer.changedInstance(vm) or composer.changedInstance(detail)
            var secondAction = composer.rememberedValue()
            if (secondActionChanged || secondAction === empty) {
                secondAction = DetailAction(vm, detail, 1.toByte())
                composer.updateRememberedValue(secondAction)
            }
            val items = detailItems.getValue() as List<*>?
            val titleText = detailTitle.getValue() as String?
            val sortBy = detailSort.getValue() as SortField?
            val descending = detailSortDescending.getValue() as Boolean
            val firstRefChanged = composer.changedInstance(vm)
            var firstRef = composer.rememberedValue()
            if (firstRefChanged || firstRef === empty) {
                firstRef = MethodRef(vm, 17.toByte())
                composer.updateRememberedValue(firstRef)
            }
            val secondRefChanged = composer.changedInstance(vm)
            var secondRef = composer.rememberedValue()
            if (secondRefChanged || secondRef === empty) {
                secondRef = MethodRef(vm, 18.toByte())
                composer.updateRememberedValue(secondRef)
            }
            val itemCallbackChanged = composer.changedInstance(vm) or composer.changedInstance(detail)
            var itemCallback = composer.rememberedValue()
            if (itemCallbackChanged || itemCallback === empty) {
                itemCallback = DetailCallback(vm, detail, 21.toByte())
                composer.updateRememberedValue(itemCallback)
            }
            val detailBlockChanged = composer.changedInstance(vm)
            var detailBlock = composer.rememberedValue()
            if (detailBlockChanged || detailBlock === empty) {
                detailBlock = SearchBlock(vm, 0.toByte())
                composer.updateRememberedValue(detailBlock)
            }
            // Both detail actions and the item callback capture the detail item, so opening a
            // different item rebuilds them, while the method references depend only on the view
            // model.
            DetailScreens.DetailScreen(
                detail, selected, onDetailClose as () -> Any?, firstAction as () -> Any?, secondAction as () -> Any?,
                items, titleText, sortBy, descending, firstRef as (Any?) -> Any?, secondRef as (Any?) -> Any?,
                itemCallback as (Any?) -> Any?, detailBlock as (Any?, Any?) -> Any?, composer, 8,
            )
            composer.endReplaceGroup()
        } else {
            // With no detail item, the screen is a full-size column with the search bar on top,
            // followed by either query results or the tab area.
            composer.startReplaceGroup(-1130366412)
            val columnModifier = SizeModifiers.fillMaxSize(baseModifier, 1.0f)
            val topArrangement = ComposeSupport.topArrangement
            val startAlignment = Alignments.start
            val columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val columnKeyHash = CompositeKeys.hash(composer).hashCode()
            val columnLocals = composer.currentLocalMap()
            val columnMaterialized = ModifierUtils.materializeModifier(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            updateNodeValue(setMeasurePolicy, composer, columnPolicy)
            updateNodeValue(setLocals, composer, columnLocals)
            Updater.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, onAttach)
            updateNodeValue(setModifier, composer, columnMaterialized)
            // The input text holder is the composable's own state. QueryAction captures it, so
            // typing updates it there rather than through a view-model flow.
            val queryText = inputText.getValue() as String?
            val inputChanged = composer.changedInstance(vm)
            var onInputChange = composer.rememberedValue()
            if (inputChanged || onInputChange === empty) {
                onInputChange = QueryAction(vm, inputText, 0.toByte())
                composer.updateRememberedValue(onInputChange)
            }
            val server = activeServer.getValue() as ServerInfo?
            val serverName = if (server != null) server.name else null
            val status = statusInfo.getValue() as StatusInfo?
            val statusChanged = composer.changedInstance(vm)
            var onStatusClick = composer.rememberedValue()
            if (statusChanged || onStatusClick === empty) {
                onStatusClick = BoundAction(vm, 18.toByte())
                composer.updateRememberedValue(onStatusClick)
            }
            var onOpenActions = composer.rememberedValue()
            if (onOpenActions === empty) {
                onOpenActions = StateToggle(actionDialogOpen, 23.toByte())
                composer.updateRememberedValue(onOpenActions)
            }
            UiComponents.SearchBar(
                queryText, onInputChange as (Any?) -> Any?, serverName, status, onStatusClick as () -> Any?,
                onOpenActions as () -> Any?, onBack, composer, ((dirty shl 18) and 0x380000) or 0x30000,
            )
            // QueryState is cast to non-null here, so the flow must hold a value. Text that is
            // blank or whitespace-only falls through to the tab area.
            if (!TextChecks.isBlank((queryState.getValue() as QueryState).text)) {
                composer.startReplaceGroup(-1283675011)
                val query = queryState.getValue() as QueryState?
                val selected = selectedIds.getValue() as Set<*>?
                val queryChanged = composer.changedInstance(vm) or composer.changed(queryState)
                var onQueryChange = composer.rememberedValue()
                if (queryChanged || onQueryChange === empty) {
                    onQueryChange = QueryAction(vm, queryState, 1.toByte())
                    composer.updateRememberedValue(onQueryChange)
                }
                val selectChanged = composer.changedInstance(vm)
                var onSelect = composer.rememberedValue()
                if (selectChanged || onSelect === empty) {
                    onSelect = MethodRef(vm, 19.toByte())
                    composer.updateRememberedValue(onSelect)
                }
                val refreshChanged = composer.changedInstance(vm)
                var onRefresh = composer.rememberedValue()
                if (refreshChanged || onRefresh === empty) {
                    onRefresh = RefreshAction(vm)
                    composer.updateRememberedValue(onRefresh)
                }
                val loadMoreChanged = composer.changedInstance(vm)
                var onLoadMore = composer.rememberedValue()
                if (loadMoreChanged || onLoadMore === empty) {
                    onLoadMore = BoundAction(vm, 19.toByte())
                    composer.updateRememberedValue(onLoadMore)
                }
                UiComponents.QueryResults(
                    query, selected, onQueryChange as (Any?) -> Any?, onSelect as (Any?) -> Any?, onRefresh as (Any?, Any?) -> Any?,
                    onLoadMore as () -> Any?, composer, 0,
                )
                composer.endReplaceGroup()
            } else {
                // The tab area is a nested full-size column that holds the tab selector followed
                // by one panel.
                composer.startReplaceGroup(-1283203532)
                val tabsModifier = SizeModifiers.fillMaxSize(baseModifier, 1.0f)
                val tabsPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                val tabsKeyHash = CompositeKeys.hash(composer).hashCode()
                val tabsLocals = composer.currentLocalMap()
                val tabsMaterialized = ModifierUtils.materializeModifier(composer, tabsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                updateNodeValue(setMeasurePolicy, composer, tabsPolicy)
                updateNodeValue(setLocals, composer, tabsLocals)
                Updater.setCompositeKeyHash(tabsKeyHash, composer, setKeyHash, composer, onAttach)
                updateNodeValue(setModifier, composer, tabsMaterialized)
                // The current tab is read as a Number, so any numeric flow value works. It is then
                // converted with toInt.
                val tabIndex = (currentTab.getValue() as Number).toInt()
                val tabChanged = composer.changedInstance(vm)
                var onTabSelected = composer.rememberedValue()
                if (tabChanged || onTabSelected === empty) {
                    onTabSelected = MethodRef(vm, 20.toByte())
                    composer.updateRememberedValue(onTabSelected)
                }
                UiComponents.TabSelector(tabIndex, onTabSelected as (Any?) -> Any?, composer, 0)
                val selectedTab = (currentTab.getValue() as Number).toInt()
                // Tab 1 shows the home panel, 2 the item grid and 3 the recent list. Every other
                // value, including 0, shows the server panel.
                if (selectedTab != 1) {
                    if (selectedTab != 2) {
                        if (selectedTab == 3) {
                            composer.startReplaceGroup(2013228318)
                            UiComponents.RecentList(recentItems.getValue() as List<*>?, composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(2013232445)
                            val resultsValue = results.getValue() as SearchResults?
                            val servers = serverList.getValue() as List<*>?
                            val hasServer = (activeServer.getValue() as ServerInfo?) != null
                            val serverSelectChanged = composer.changedInstance(vm)
                            var onServerSelect = composer.rememberedValue()
                            if (serverSelectChanged || onServerSelect === empty) {
                                onServerSelect = MethodRef(vm, 23.toByte())
                                composer.updateRememberedValue(onServerSelect)
                            }
                            val firstChanged = composer.changedInstance(vm)
                            var firstServerAction = composer.rememberedValue()
                            if (firstChanged || firstServerAction === empty) {
                                firstServerAction = BoundAction(vm, 22.toByte())
                                composer.updateRememberedValue(firstServerAction)
                            }
                            val secondChanged = composer.changedInstance(vm)
                            var secondServerAction = composer.rememberedValue()
                            if (secondChanged || secondServerAction === empty) {
                                secondServerAction = BoundAction(vm, 23.toByte())
                                composer.updateRememberedValue(secondServerAction)
                            }
                            val thirdChanged = composer.changedInstance(vm)
                            var thirdServerAction = composer.rememberedValue()
                            if (thirdChanged || thirdServerAction === empty) {
                                thirdServerAction = BoundAction(vm, 24.toByte())
                                composer.updateRememberedValue(thirdServerAction)
                            }
                            // Opening the server dialog only flips the dialog state, so its
                            // callback needs no view-model key.
                            var onOpenServerDialog = composer.rememberedValue()
                            if (onOpenServerDialog === empty) {
                                onOpenServerDialog = StateToggle(serverDialogOpen, 26.toByte())
                                composer.updateRememberedValue(onOpenServerDialog)
                            }
                            val lastChanged = composer.changedInstance(vm)
                            var lastServerAction = composer.rememberedValue()
                            if (lastChanged || lastServerAction === empty) {
                                lastServerAction = BoundAction(vm, 20.toByte())
                                composer.updateRememberedValue(lastServerAction)
                            }
                            UiComponents.ServerPanel(
                                resultsValue, servers, hasServer, onServerSelect as (Any?) -> Any?,
                                firstServerAction as () -> Any?, secondServerAction as () -> Any?,
                                thirdServerAction as () -> Any?, onOpenServerDialog as () -> Any?,
                                lastServerAction as () -> Any?, composer, 12582912,
                            )
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(2013220521)
                        // Results are cast to non-null here, whereas the server panel branch
                        // accepts null.
                        val items = (results.getValue() as SearchResults).items
                        val itemChanged = composer.changedInstance(vm)
                        var onItemClick = composer.rememberedValue()
                        if (itemChanged || onItemClick === empty) {
                            onItemClick = MethodRef(vm, 22.toByte())
                            composer.updateRememberedValue(onItemClick)
                        }
                        UiComponents.ItemGrid(items, onItemClick as (Any?) -> Any?, composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.startReplaceGroup(2013207963)
                    val home = homeState.getValue() as HomeState?
                    val homeChanged = composer.changedInstance(vm)
                    var onHomeItem = composer.rememberedValue()
                    if (homeChanged || onHomeItem === empty) {
                        onHomeItem = HomeCallback(vm, 22.toByte())
                        composer.updateRememberedValue(onHomeItem)
                    }
                    val homeRefChanged = composer.changedInstance(vm)
                    var onHomeRef = composer.rememberedValue()
                    if (homeRefChanged || onHomeRef === empty) {
                        onHomeRef = MethodRef(vm, 21.toByte())
                        composer.updateRememberedValue(onHomeRef)
                    }
                    val homeActionChanged = composer.changedInstance(vm)
                    var onHomeAction = composer.rememberedValue()
                    if (homeActionChanged || onHomeAction === empty) {
                        onHomeAction = BoundAction(vm, 21.toByte())
                        composer.updateRememberedValue(onHomeAction)
                    }
                    UiComponents.HomePanel(
                        home, onHomeItem as (Any?) -> Any?, onHomeRef as (Any?) -> Any?, onHomeAction as () -> Any?, composer, 0,
                    )
                    composer.endReplaceGroup()
                }
                // The first endNode closes the tab column and the second closes the search column.
                // They must pair with the startReusableNode calls above.
                composer.endNode()
                composer.endReplaceGroup()
            }
            composer.endNode()
            composer.endReplaceGroup()
        }
        // serverVm must be non-null here. Its uiState is collected only inside this branch, so
        // that slot exists only while the dialog is open.
        if (serverDialogOpen.getValue() as Boolean) {
            composer.startReplaceGroup(-1127689593)
            val editState = StateCollect.collectAsState(serverVm!!.uiState, composer, 0).getValue() as ServerEditState?
            val editChanged = composer.changedInstance(serverVm)
            var onEdit = composer.rememberedValue()
            if (editChanged || onEdit === empty) {
                onEdit = MethodRef(serverVm)
                composer.updateRememberedValue(onEdit)
            }
            val saveChanged = composer.changedInstance(serverVm)
            var onSave = composer.rememberedValue()
            if (saveChanged || onSave === empty) {
                onSave = BoundAction(serverVm)
                composer.updateRememberedValue(onSave)
            }
            var onDismiss = composer.rememberedValue()
            if (onDismiss === empty) {
                onDismiss = StateToggle(serverDialogOpen, 27.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            ServerDialogs.ServerDialog(
                editState, onEdit as (Any?) -> Any?, onSave as () -> Any?, onDismiss as () -> Any?, composer, 3072,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1127373424)
            composer.endReplaceGroup()
        }
        if (actionDialogOpen.getValue() as Boolean) {
            composer.startReplaceGroup(-1127322491)
            // A null active server passes a null name to the dialog.
            val server = activeServer.getValue() as ServerInfo?
            val serverName: String?
            if (server != null) {
                serverName = server.name
            } else {
                serverName = null
            }
            val dialog = dialogState.getValue() as DialogState?
            val progress = (dialogProgress.getValue() as Number).toInt()
            val blockChanged = composer.changedInstance(vm)
            var dialogBlock = composer.rememberedValue()
            if (blockChanged || dialogBlock === empty) {
                dialogBlock = SearchBlock(vm, 1.toByte())
                composer.updateRememberedValue(dialogBlock)
            }
            val firstStepChanged = composer.changedInstance(vm)
            var firstStep = composer.rememberedValue()
            if (firstStepChanged || firstStep === empty) {
                firstStep = DialogStep(vm, 0.toByte())
                composer.updateRememberedValue(firstStep)
            }
            val secondStepChanged = composer.changedInstance(vm)
            var secondStep = composer.rememberedValue()
            if (secondStepChanged || secondStep === empty) {
                secondStep = DialogStep(vm, 1.toByte())
                composer.updateRememberedValue(secondStep)
            }
            val confirmChanged = composer.changedInstance(vm)
            var onConfirm = composer.rememberedValue()
            if (confirmChanged || onConfirm === empty) {
                // Confirm and cancel both capture the dialog holder, which lets them close the
                // dialog as well as call into the view model. They differ only in the byte
                // argument.
                onConfirm = DialogDismiss(vm, actionDialogOpen, 0.toByte())
                composer.updateRememberedValue(onConfirm)
            }
            val cancelChanged = composer.changedInstance(vm)
            var onCancel = composer.rememberedValue()
            if (cancelChanged || onCancel === empty) {
                onCancel = DialogDismiss(vm, actionDialogOpen, 1.toByte())
                composer.updateRememberedValue(onCancel)
            }
            ActionDialogs.ActionDialog(
                serverName, dialog, progress, dialogBlock as (Any?, Any?) -> Any?, firstStep as (Any?, Any?, Any?) -> Any?,
                secondStep as (Any?, Any?, Any?) -> Any?, onConfirm as () -> Any?, onCancel as () -> Any?, composer, 0,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1126512368)
            composer.endReplaceGroup()
        }
        val messageText = message.getValue() as String?
        if (messageText == null) {
            composer.startReplaceGroup(-1126471759)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1126471758)
            val timeoutChanged = composer.changedInstance(vm)
            var timeoutEffect = composer.rememberedValue()
            if (timeoutChanged || timeoutEffect === empty) {
                // The timeout effect is keyed by the message text, so a new message restarts it
                // while the same text leaves it running.
                timeoutEffect = MessageTimeout(vm, null, 12.toByte())
                composer.updateRememberedValue(timeoutEffect)
            }
            Effects.launchedEffect(timeoutEffect as (Any?, Any?) -> Any?, composer, messageText)
            // The message node is aligned to the bottom centre of the root box and spans the full
            // width, with padding applied through paddingEdges.
            val toastModifier = boxScope.align(
                Paddings.padding(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 92.0f),
                Alignments.bottomCenter,
            )
            val toastPolicy = BoxLayouts.boxPolicy(Alignments.center, false)
            val toastKeyHash = CompositeKeys.hash(composer).hashCode()
            val toastLocals = composer.currentLocalMap()
            val toastMaterialized = ModifierUtils.materializeModifier(composer, toastModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            updateNodeValue(setMeasurePolicy, composer, toastPolicy)
            updateNodeValue(setLocals, composer, toastLocals)
            Updater.setCompositeKeyHash(toastKeyHash, composer, setKeyHash, composer, onAttach)
            updateNodeValue(setModifier, composer, toastMaterialized)
            val fontSize = Units.sp(12)
            // The text colour is derived from the accent colour, and the pill background is drawn
            // by pillBackground.
            val textColor = ColorConversions.contentColorFor(colors.accentColor)
            TextComposable.Text(
                messageText,
                Paddings.symmetric(LibraryUi.pillBackground(baseModifier, colors, 999, composer, 4), 16.0f, 8.0f),
                textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120,
            )
            composer.endNode()
            composer.endReplaceGroup()
        }
        // This closes the root box opened before the detail check.
        composer.endNode()
    } else {
        // On a skipped pass the passed view models are kept so that the restart block still
        // captures something.
        composer.skipToGroupEnd()
        searchVm = searchViewModel
        serverVm = serverViewModel
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.setBlock(
            SearchHeaderRestart(onBack, request, onRequestHandled, closeOnBack, searchVm, serverVm, changed),
        )
    }
}

// Builds a rectangle from a packed offset and a packed size.
fun unionRect(offset: Long, size: Long): BoundsRect {
    // Each Long packs two float bit patterns, the first in the high 32 bits and the second in the
    // low 32. The right edge is x plus width and the bottom edge is y plus height. Example: an
    // offset of (10, 20) and a size of (5, 8) give left 10, top 20, right 15 and bottom 28.
    val xBits = (offset shr 32).toInt()
    val left = Float.fromBits(xBits)
    val yBits = (offset and 0xffffffffL).toInt()
    val top = Float.fromBits(yBits)
    val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
    val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(yBits)
    return BoundsRect(left, top, right, bottom)
}

/**
 * Composes one text selection handle: it remembers an offset provider and a drag observer,
 * measures the line height at the handle's offset, and passes everything to HandleContent with a
 * pointer-input modifier.
 */
fun TextSelectionHandle(
    isStartHandle: Boolean,
    direction: HandleDirection,
    manager: SelectionManager,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-1344558920)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changedBoolean(isStartHandle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(direction.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(manager)) 256 else 128)
    }
    // 146 is 0x93 without bit 0, that is, the same-markers of the three parameters, so the body
    // runs unless every argument is unchanged and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val startBits = dirty and 0xe
        // startBits equals 4 when isStartHandle changed. The provider and the observer both
        // capture it and the manager, so either change rebuilds them.
        val providerChanged = (startBits == 4) or composer.changed(manager)
        var provider = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (providerChanged || provider === empty) {
            provider = HandleOffsetProvider(manager, isStartHandle)
            composer.updateRememberedValue(provider)
        }
        val offsetProvider = provider as OffsetProvider
        val observerChanged = (startBits == 4) or composer.changedInstance(manager)
        var observer = composer.rememberedValue()
        if (observerChanged || observer === empty) {
            observer = HandleDragObserver(manager, isStartHandle)
            composer.updateRememberedValue(observer)
        }
        val dragObserver = observer as DragObserver
        val reversed = TextRanges.isReversed(manager.textValue().selection)
        // The selection packs its start in the high 32 bits and its end in the low 32, so the
        // start handle reads the high half and the end handle reads the low half.
        val offset = (if (isStartHandle) {
            manager.textValue().selection shr 32
        } else {
            manager.textValue().selection and 0xffffffffL
        }).toInt()
        val fieldState = manager.fieldState
        // The line height stays 0 unless a layout is present, the offset is non-negative, the text
        // is not empty, and the offset lies within its line.
        var lineHeight = 0.0f
        if (fieldState != null) {
            val holder = fieldState.layoutResult()
            if (holder != null) {
                val layout = holder.value
                if (offset >= 0) {
                    val input = layout.input
                    val paragraphs = layout.paragraphs
                    if (input.text.plainText.length != 0) {
                        val line = Math.min(
                            paragraphs.lineForOffset(offset),
                            Math.min(paragraphs.lineCount - 1, paragraphs.maxLines - 1),
                        )
                        if (offset <= paragraphs.lineEnd(line, false)) {
                            paragraphs.checkLine(line)
                            val infos = paragraphs.infos
                            // The global line is mapped to its paragraph, and startLine is then
                            // subtracted to get the line number inside that paragraph.
                            val info = infos[UiUtils.paragraphIndexForLine(line, infos)] as ParagraphInfo
                            val paragraph = info.paragraph
                            val localLine = line - info.startLine
                            lineHeight = paragraph.lineMetrics.lineHeight(localLine)
                        }
                    }
                }
            }
        }
        // The pointer handler captures the provider, so a new provider means a new handler.
        val handlerChanged = composer.changedInstance(offsetProvider)
        var handler = composer.rememberedValue()
        if (handlerChanged || handler === empty) {
            handler = PointerHandlerFactory(offsetProvider, 7.toByte())
            composer.updateRememberedValue(handler)
        }
        val pointerHandler = handler as PointerInputEventHandler
        UiComponents.HandleContent(
            dragObserver, isStartHandle, direction, reversed, 0L, lineHeight,
            PointerModifiers.pointerInput(EmptyModifierChain.INSTANCE, offsetProvider, pointerHandler),
            composer, (dirty shl 3) and 0x3f0,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = HandleRestart(isStartHandle, direction, manager, changed)
    }
}

// Adds a value to the max-heap unless it already sits at the root or at the end.
fun heapInsert(heap: IntHeapList, value: Int) {
    // Only the root and the last element are checked, so a value can still end up in the heap
    // twice. popMax drains such copies.
    if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
        return
    }
    // The new value starts at the end of the list. During sift-up, parents move down into the hole
    // instead of being swapped, and the value is written once at the end.
    var index = heap.size
    heap.add(value)
    while (index > 0) {
        // ((index + 1) ushr 1) - 1 equals (index - 1) / 2. Example: indices 3 and 4 both have
        // parent 1, and index 1 has parent 0.
        val parentIndex = ((index + 1) ushr 1) - 1
        val parentVal = heap.get(parentIndex)
        // The loop stops at a parent that is greater or equal, so an equal value settles below its
        // twin.
        if (value <= parentVal) {
            break
        }
        heap.set(index, parentVal)
        index = parentIndex
    }
    heap.set(index, value)
}

suspend fun animateToTarget(
    target: ScrollTarget,
    distance: Float,
    state: AnimState,
    decay: DecaySpec,
    onScrolled: (Any?) -> Any?,
): AnimResult {
    // consumed collects what the step consumer actually scrolled during the decay.
    val consumed = FloatBox()
    // The state counts as animating whenever its current value is not exactly 0.
    val animating = !((state.currentValue() as Number).toFloat() == 0.0f)
    val step = ScrollStepConsumer(distance, consumed, target, onScrolled, 0.toByte())
    UiUtils.animateDecay(state, decay, animating, step)
    // The result reports the distance the decay did not consume. Example: a distance of 100 with
    // 70 consumed leaves 30.
    val remaining = distance - consumed.value
    return AnimResult(remaining, state)
}

fun animateSafely(canceller: Job, target: ScrollTarget, onScrolled: (Any?) -> Any?, delta: Float) {
    // A cancelled scrollBy counts as 0 consumed and also cancels the handle. onScrolled is still
    // called afterwards with 0.
    val consumed: Float = try {
        target.scrollBy(delta)
    } catch (e: CancellationException) {
        canceller.cancel()
        0.0f
    }
    onScrolled.invoke(consumed)
    // When more than 0.5 of the requested delta went unconsumed, the target is treated as stopped
    // and the animation is cancelled. Example: a delta of 10 with 9.2 consumed leaves 0.8, which
    // cancels, while 9.6 consumed does not.
    if (Math.abs(delta - consumed) > 0.5f) {
        canceller.cancel()
    }
}

suspend fun animateWithBounds(
    target: ScrollTarget,
    distance: Float,
    initialDelta: Float,
    state: AnimState,
    spec: AnimSpec,
    onScrolled: (Any?) -> Any?,
): AnimResult {
    val consumed = FloatBox()
    // The value is read before animating so that the end value can be clamped against it.
    val startValue = (state.currentValue() as Number).toFloat()
    val animating = !((state.currentValue() as Number).toFloat() == 0.0f)
    val step = ScrollStepConsumer(initialDelta, consumed, target, onScrolled, 1.toByte())
    UiUtils.animateTo(state, distance, spec, animating, step)
    // clampToLimit keeps the end value from going past the start value in the start's direction.
    // Example: a start of 50 and an end of 60 give 50, an end of 30 stays 30, and a start of 0
    // always gives 0.
    val endValue = clampToLimit((state.currentValue() as Number).toFloat(), startValue)
    // The remaining distance is distance minus what the step consumer scrolled, and the returned
    // state is a copy of state built from 0 and the clamped end value.
    val remaining = distance - consumed.value
    return AnimResult(remaining, AnimMath.copyState(state, 0.0f, endValue, 29))
}

// Trace section names are limited to 127 characters.
fun beginTraceSection(name: String) {
    // Example: a name of 200 characters is traced as its first 127 characters, while a name of
    // exactly 127 is traced unchanged.
    val shortName: String? = if (name.length <= 127) name else null
    Trace.beginSection(shortName ?: name.substring(0, 127))
}

fun normalizeEmpty(data: PersistentData): PersistentData {
    val entries = data.entries
    // The entries are refreshed before their count is read. Data with no entries is replaced by
    // the shared EMPTY instance.
    entries.refresh()
    if (entries.count > 0) {
        return data
    }
    return PersistentData.EMPTY
}

fun clampToLimit(value: Float, limit: Float): Float {
    // A limit of 0 always gives 0. A positive limit caps values above it, and a negative limit
    // caps values below it. Example: (8, 5) gives 5, (3, 5) gives 3, (-8, -5) gives -5 and (-3,
    // -5) gives -3.
    return if (limit == 0.0f) {
        0.0f
    } else if (if (limit > 0.0f) value > limit else value < limit) {
        limit
    } else {
        value
    }
}

fun findSavedStateOwner(view: View): SavedStateOwner? {
    var current: View? = view
    // The walk climbs the view tree through parentOrDisjoint and returns the first view whose tag
    // under this key is a SavedStateOwner. It ends with null at the root or at a parent that is
    // not a View.
    while (current != null) {
        val tag = current.getTag(R.id.view_tree_saved_state_registry_owner)
        val owner = if (tag is SavedStateOwner) tag else null
        if (owner != null) {
            return owner
        }
        val parent: ViewParent? = ViewTrees.parentOrDisjoint(current)
        current = if (parent is View) parent else null
    }
    return null
}

fun hasEnabledMatchMode(style: TextStyleData): Boolean {
    val platformStyle = style.platformStyle
    val paragraphStyle = platformStyle?.paragraphStyle
    val mode = if (paragraphStyle != null) MatchMode(paragraphStyle.matchMode) else null
    // The result is false only when a paragraph style exists and its match mode value is 1. A
    // missing platform or paragraph style gives true.
    return !(mode != null && mode.value == 1)
}

fun infiniteWithSign(value: Long): Long {
    // Zero counts as non-negative and maps to INFINITE.
    if (value < 0L) {
        return TimeSpan.NEG_INFINITE
    }
    return TimeSpan.INFINITE
}

fun isHandleInBounds(manager: SelectionManager, isStartHandle: Boolean): Boolean {
    val fieldState = manager.fieldState
    if (fieldState != null) {
        val coordinates = fieldState.coordinates()
        if (coordinates != null) {
            // The handle position packs x in the high 32 bits and y in the low 32. Both are tested
            // against the visible bounds with inclusive edges. A missing field state or missing
            // coordinates gives false.
            val bounds = BoundsUtils.visibleBounds(coordinates)
            val position = manager.handlePosition(isStartHandle)
            val left = bounds.left
            val right = bounds.right
            val x = Float.fromBits((position shr 32).toInt())
            if (left <= x && x <= right) {
                val top = bounds.top
                val bottom = bounds.bottom
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

fun memoize(supplier: () -> Any?): () -> Any? {
    // Suppliers that are already memoized come back unchanged. The SerializableMemoSupplier check
    // comes before the Serializable check so that such a supplier is never wrapped a second time.
    // Any other Serializable supplier gets the serializable wrapper, and everything else gets the
    // plain one.
    if (!(supplier is PlainMemoSupplier)) {
        if (supplier is SerializableMemoSupplier) {
            return supplier
        }
        if (supplier is Serializable) {
            return SerializableMemoSupplier(supplier)
        }
        return PlainMemoSupplier(supplier)
    }
    return supplier
}

// Returns the largest (or smallest) measured value, or the fallback when nothing was measured.
fun pickExtreme(source: MeasureSource, pickLarger: Boolean, keys: Array<MeasureKey>, fallback: Float): Float {
    // NaN marks that no value has been taken yet, so the first measurement is always taken. After
    // that, a value replaces the result when it is larger (pickLarger) or not larger (otherwise).
    // Example: measurements 3, 7, 5 give 7 when picking larger and 3 when picking smaller. With no
    // keys the fallback is returned.
    var result = Float.NaN
    for (key in keys) {
        val measured = source.measure(key)
        if (result.isNaN() || pickLarger == (measured > result)) {
            result = measured
        }
    }
    if (result.isNaN()) {
        return fallback
    }
    return result
}

// The first word read is the low half, the second the high half.
@Throws(ReadException::class)
fun readPackedLong(reader: DataReader): PackedLong {
    // The two words are read in sequence from the same reader. Example: a low word of 5 and a high
    // word of 1 give 0x1_0000_0005.
    val packed = reader.decoder.readWord(reader) or (reader.decoder.readWord(reader) shl 32)
    return PackedLong(packed)
}

fun runNodeAction(composer: ComposerImpl, action: (Any?, Any?) -> Any?) {
    // Unlike updateNodeValue, the action is applied on every call with no remembered-value
    // comparison.
    composer.applyToNode(NodeActionBlock(action, 11.toByte()), NoValue.INSTANCE)
}

fun getPixels(unit: Long, scale: Float, density: ScreenDensity): Float {
    val type = TextUnits.typeOf(unit)
    val factor: Float
    // For the first unit type, a font scale of at most 1.05 converts directly through
    // density.toPx. Above that, the factor is the unit's value divided by the value of scale
    // converted to sp, and the result is that factor times scale. The second unit type multiplies
    // its raw value by scale. Example: a value of 1.5 with scale 20 gives 30. Any other type gives
    // NaN.
    if (TextUnitTypes.same(type, 4294967296L)) {
        if (!(density.fontScale() > 1.05)) {
            return density.toPx(unit)
        }
        val scaled = density.toSp(scale)
        factor = TextUnits.valueOf(unit) / TextUnits.valueOf(scaled)
    } else {
        if (!TextUnitTypes.same(type, 8589934592L)) {
            return Float.NaN
        }
        factor = TextUnits.valueOf(unit)
    }
    return factor * scale
}

// Subtracts two nanosecond readings; on overflow the result is built from split millisecond and nanosecond parts.
fun subtractNanos(first: Long, second: Long): Long {
    val diff = first - second
    val nanos = TimeUnitKind.NANOSECONDS
    // This is true when the subtraction overflowed, meaning diff's sign differs from first's and
    // matches second's.
    if (((diff xor first) and (diff xor second).inv()) < 0L) {
        val millis = TimeUnitKind.MILLISECONDS
        // When nanoseconds order before milliseconds, the exact difference is rebuilt from whole
        // milliseconds plus the leftover nanoseconds. Example: first = Long.MAX_VALUE and second =
        // -1 give a millisecond part of 9223372036854 - 0 and a nanosecond part of 775807 - (-1) =
        // 775808.
        if (nanos.compareTo(millis) < 0) {
            val millisDiff = first / 1000000L - second / 1000000L
            val nanosDiff = first % 1000000L - second % 1000000L
            return TimeSpan.plus(TimeSpans.toTimeSpan(millisDiff, millis), TimeSpans.toTimeSpan(nanosDiff, nanos))
        }
        // After overflow, the sign of diff is the opposite of the true sign, so negating the
        // infinity that infiniteWithSign picks for diff gives an infinity of the correct sign.
        return TimeSpan.negate(infiniteWithSign(diff))
    }
    return TimeSpans.toTimeSpan(diff, nanos)
}

fun updateNodeValue(setter: (Any?, Any?) -> Any?, composer: ComposerImpl, value: Any?) {
    // During insertion the value is always stored and applied. Otherwise a value equal to the
    // remembered one is skipped. Because the remembered slot is read by position, calls must come
    // in the same order on each pass.
    if (!composer.inserting && composer.rememberedValue() == value) {
        return
    }
    composer.updateRememberedValue(value)
    composer.applyToNode(setter, value)
}

fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
    // The value 16L is skipped and gets no span. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
    // text inserted at either edge of the span is not covered by it.
    if (color != 16L) {
        spannable.setSpan(ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, 33)
    }
}

fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: ScreenDensity, start: Int, end: Int) {
    val type = TextUnits.typeOf(fontSize)
    // The first unit type becomes an absolute size in pixels, rounded from density.toPx with dip
    // false. The second becomes a relative multiplier of the surrounding size. Any other type adds
    // no span.
    if (TextUnitTypes.same(type, 4294967296L)) {
        spannable.setSpan(AbsoluteSizeSpan(AnimMath.roundToPixels(density.toPx(fontSize)), false), start, end, 33)
        return
    }
    if (TextUnitTypes.same(type, 8589934592L)) {
        spannable.setSpan(RelativeSizeSpan(TextUnits.valueOf(fontSize)), start, end, 33)
    }
}

fun setLocaleSpan(spannable: Spannable, locales: LocaleSet?, start: Int, end: Int) {
    // A null locale set adds no span. Otherwise each item's Locale goes into a LocaleList in item
    // order, and that list backs one LocaleSpan.
    if (locales != null) {
        val list = ArrayList<Locale>(CollectionsUtil.sizeOrDefault(locales, 10))
        for (item in locales.items as List<LocaleItem>) {
            list.add(item.locale)
        }
        val array = list.toTypedArray()
        val copy = Arrays.copyOf(array, array.size)
        val localeList = LocaleList(*copy)
        spannable.setSpan(LocaleSpan(localeList), start, end, 33)
    }
}

fun writeSlot(editor: SlotEditor, index: Int, value: Any?) {
    // This uses the same offset arithmetic as writeSlots, so it also needs at least one open
    // group. Example: currentSlot 10, slotBase 4 and index 2 write slot 8.
    editor.slots[editor.currentSlot - editor.groups[editor.groupCount - 1].slotBase + index] = value
}
