/*
 * The composables the library and search screens hand their state to: the library list and its
 * header content, the search screen's bar, tabs, panels, detail page and two dialogs. Each opens a
 * group, lays its rows out as columns and rows of texts, and wires the taps to the callbacks it was
 * given.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.cybenor.music.kt.R

/**
 * The empty modifier that every modifier chain in this file starts from; each read goes through
 * the getter to `EmptyModifierChain.INSTANCE`.
 */
internal val seed: Modifier get() = EmptyModifierChain.INSTANCE

/** The value remembered in the composer's next slot, made by [make] the first time. */
@Suppress("UNCHECKED_CAST")
internal fun <T> remember(composer: ComposerImpl, make: () -> T): T {
    // `ComposerSentinels.EMPTY` marks a slot that has never been filled, so `make` runs only on
    // the first composition and later compositions get the stored value back. Nothing here keys
    // the slot, so changed inputs never replace the value.
    var value = composer.rememberedValue()
    if (value === ComposerSentinels.EMPTY) {
        value = make()
        composer.updateRememberedValue(value)
    }
    return value as T
}

/** [changed] with a 3-bit field per argument from bit 1: 4 where [differs] says it changed, else 2. */
internal fun dirtyFlags(changed: Int, vararg differs: Boolean): Int {
    var dirty = changed
    // Each argument gets a 3-bit field at shift 3 × index: 4 if it differs, 2 if not. For example,
    // changed 0 with differs (true, false) gives 4 or (2 shl 3) = 4 + 16 = 20.
    differs.forEachIndexed { index, differ -> dirty = dirty or ((if (differ) 4 else 2) shl (3 * index)) }
    return dirty
}

/** Ends a restart group; a recomposition of the group calls [restart] with its composer. */
internal fun endRestart(composer: ComposerImpl, restart: (ComposerImpl) -> Unit) {
    // A null scope means the group has nothing to restart, so no block is set.
    val scope = composer.endRestartGroup()
    // The block is called with the composer first and ignores its second argument, which is why
    // `restart` receives only the composer.
    if (scope != null) scope.block = { c: Any?, _: Any? -> restart(c as ComposerImpl) }
}

/**
 * Opens a column layout node without closing it. Every caller closes it with
 * `composer.endGroup(true)` before the `endGroup(false)` that ends its own replace group. The
 * default modifier fills the width.
 */
internal fun column(composer: ComposerImpl, modifier: Modifier = SizeModifiers.fillMaxWidth(seed, 1.0f)) =
    LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), modifier)

/**
 * Opens a row with 10 units between children, centred vertically and padded 16 horizontally and
 * `vertical` up and down. Like `column`, the caller must close it with `endGroup(true)`.
 */
internal fun row(composer: ComposerImpl, vertical: Float = 6.0f) =
    LayoutNodes.open(
        composer, RowLayouts.rowMeasurePolicy(SpacedArrangement(10.0f, true, null), Alignments.CENTER_VERTICALLY, composer, 54),
        Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0f), 16.0f, vertical),
    )

/**
 * Reads the theme colours from the composition local; the cast fails if that local holds any other
 * type.
 */
internal fun colors(composer: ComposerImpl): ThemeColors = composer.consume(ThemeLocals.LocalColors) as ThemeColors

private fun text(value: String?, composer: ComposerImpl, onClick: (() -> Any?)? = null, secondary: Boolean = false, size: Int = 14, onLongClick: (() -> Any?)? = null) {
    // A tappable text gets `combinedClickable` and 6 units of vertical padding, a plain one only
    // 2, so tap targets are taller. `onLongClick` takes effect only when `onClick` is set. A null
    // value is shown as an empty string.
    val c = colors(composer)
    val color = HighlightColors.shift(if (secondary) c.textSecondary else c.textPrimary)
    val modifier = if (onClick != null) Paddings.symmetric(Clickables.combinedClickable(seed, onLongClick, onClick), 16.0f, 6.0f) else Paddings.symmetric(seed, 16.0f, 2.0f)
    TextComposable.Text(value ?: "", modifier, color, UnitMath.sp(size), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0)
}

/**
 * Resolves the string resource inside the composition, then draws it the same way as `text`.
 */
private fun resText(res: Int, composer: ComposerImpl, onClick: (() -> Any?)? = null) =
    text(ResourceStrings.stringResource(res, composer), composer, onClick)

/**
 * Joins title and artist with a middle dot, as in "Title · Artist".
 */
private fun songLine(song: SongEntity2): String = song.title + " \u00b7 " + song.artist

/** The taps of the library list: play a list from a song, open an artist or album, open a song's menu. */
class LibraryListActions(@JvmField val vm: LibraryViewModel, @JvmField val onOpen: (Any?) -> Any?, @JvmField val onMenu: (Any?) -> Any?) {
    /**
     * Passes the whole list plus the tapped index to the view model's `playAt`.
     */
    fun play(list: List<*>, index: Int) = vm.playAt(list, index)
}

object ActionHandlers {
    @JvmStatic
    fun remember(
        vm: LibraryViewModel, onOpen: (Any?) -> Any?, onPlay: Any?, onMenu: (Any?) -> Any?, composer: ComposerImpl, changed: Int, defaults: Int,
    ): LibraryListActions {
        // The non-short-circuit `or` makes all three `changedInstance` calls run on every
        // composition, so the slots they read stay in the same order. A new `LibraryListActions`
        // is built only when `vm`, `onOpen` or `onMenu` is a different instance, or the slot is
        // empty. `onPlay`, `changed` and `defaults` are not part of this key.
        val changedKeys = composer.changedInstance(vm) or composer.changedInstance(onOpen) or composer.changedInstance(onMenu)
        var handler = composer.rememberedValue()
        if (changedKeys || handler === ComposerSentinels.EMPTY) {
            handler = LibraryListActions(vm, onOpen, onMenu)
            composer.updateRememberedValue(handler)
        }
        return handler as LibraryListActions
    }
}

/** The library header's extra content: a tap on the title area toggles the item menu hint. */
class LibraryHeaderContent(
    @JvmField val tab: LibraryTab, @JvmField val headerVisible: MutableStateHolder, @JvmField val menuOpen: MutableStateHolder, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as ComposerImpl
        // Bit 0 of `changed` forces execution, and `(changed and 3) == 2` marks the parameters as
        // unchanged, which lets the composer skip. When executed, the header emits only an empty
        // replace group.
        if (composer.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            composer.startReplaceGroup(1099009901)
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/** The library list: the rows of the tab's list; a song row plays the list from it (a long press opens its menu), others open. */
class ListContent(
    @JvmField val tab: LibraryTab, @JvmField val actions: LibraryListActions, @JvmField val vm: LibraryViewModel, @JvmField val songs: ReadableState,
    @JvmField val onOpenItem: (Any?) -> Any?, @JvmField val artists: ReadableState, @JvmField val albums: ReadableState,
    @JvmField val songQuery: ReadableState, @JvmField val songSource: ReadableState, @JvmField val scanState: ReadableState,
    @JvmField val favoriteSongs: ReadableState, @JvmField val recentSongs: ReadableState, @JvmField val infoQuery: ReadableState,
    @JvmField val headerVisible: MutableStateHolder, @JvmField val menuOpen: MutableStateHolder,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as ComposerImpl
        // Same skip rule as the header: with changed = 2 and the composer skipping, the list is
        // left as it is.
        if (!composer.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return Unit
        }
        // This replace group is closed by the `endGroup(false)` after the column's
        // `endGroup(true)`.
        composer.startReplaceGroup(-986832916)
        column(composer)
        when (tab) {
            // The tab picks the data: `Artists` and `Albums` read their own states, and every
            // other tab falls through to a song list.
            LibraryTab.Artists -> for (artist in artists.getValue() as List<ArtistRow>) {
                // Movable groups keyed by id let each row keep its slots when the list is
                // reordered.
                composer.startMovableGroup(-986832917, artist.id)
                // Tapping an artist opens a `LibraryDetail` for the Artists section built from the
                // row's id and name.
                text(artist.name, composer, { onOpenItem(LibraryDetail(LibrarySection.Artists, artist.id, artist.name)) })
                // A smaller secondary line with the artist's song count, formatted through the
                // `playlist_count` string.
                text(ResourceStrings.formattedString(R.string.playlist_count, arrayOf<Any?>(artist.songCount), composer), composer, null, true, 12)
                composer.endGroup(false)
            }
            LibraryTab.Albums -> (albums.getValue() as List<TrackIdentity>).forEachIndexed { index, album ->
                composer.startMovableGroup(-986832918, album.id)
                // LambdaDispatcher 11 opens the album's LibraryDetail
                text(album.title, composer, { LambdaDispatcher(onOpenItem, albums.getValue(), 11.toByte()).invoke(index) })
                text(album.artist, composer, null, true, 12)
                composer.endGroup(false)
            }
            else -> {
                // `Favorites` and `Recent` read their own states; any other tab, including the
                // plain song tab, reads `songs`.
                val list = (
                    when (tab) {
                        LibraryTab.Favorites -> favoriteSongs
                        LibraryTab.Recent -> recentSongs
                        else -> songs
                    }
                    ).getValue() as List<SongEntity2>
                // A tap passes the whole displayed list and the row's index to `actions.play`. For
                // example, tapping the third row calls play(list, 2).
                list.forEachIndexed { index, song ->
                    composer.startMovableGroup(-986832919, song.id)
                    // a long press opens the song's menu (onItemMenu)
                    text(song.title, composer, { actions.play(list, index) }, onLongClick = { actions.onMenu(song) })
                    // Secondary line of the form "artist · album".
                    text(song.artist + " \u00b7 " + song.album, composer, null, true, 12)
                    composer.endGroup(false)
                }
            }
        }
        composer.endGroup(true)
        composer.endGroup(false)
        return Unit
    }
}

object LibraryUi {
    /** A rounded pill in the accent colour behind a message. */
    @JvmStatic
    fun pillBackground(modifier: Modifier, colors: ThemeColors, radius: Int, composer: ComposerImpl, changed: Int): Modifier =
        ModifierUtils.background(modifier, HighlightColors.shift(colors.accent))
}

object UiComponents {
    @JvmStatic
    fun SearchBar(
        query: String?, onQueryChange: (Any?) -> Any?, serverName: String?, status: StatusInfo?, onStatusClick: () -> Any?,
        onOpenActions: () -> Any?, onBack: () -> Any?, composer: ComposerImpl, changed: Int,
    ) {
        composer.startReplaceGroup(-1283675100)
        // Back arrow, query field and actions button share one row; the field gets weight 1 from
        // `new1`, so it takes the width left over by the two glyphs.
        row(composer)
        text("\u2190", composer, onBack)
        TextFields.inputField(query ?: "", onQueryChange, serverName ?: "", new1(), null, true, null, composer, 0, 0)
        text("\u22ee", composer, onOpenActions)
        composer.endGroup(true)
        // Both branches open a replace group with its own key, so the status line's presence
        // switches between two distinct group structures.
        if (status != null) {
            composer.startReplaceGroup(-1283675101)
            text(status.text, composer, onStatusClick, true, 12)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1283675102)
            composer.endGroup(false)
        }
        composer.endGroup(false)
    }

    /**
     * Weight 1 with fill set to true, so the weighted child takes all of the row's remaining
     * space.
     */
    private fun new1(): Modifier = WeightModifier(1.0f, true)

    @JvmStatic
    fun QueryResults(
        query: QueryState?, selected: Set<*>?, onQueryChange: (Any?) -> Any?, onSelect: (Any?) -> Any?, onPlay: (Any?, Any?) -> Any?,
        onLoadMore: () -> Any?, composer: ComposerImpl, changed: Int,
    ) {
        composer.startReplaceGroup(-1283675110)
        column(composer)
        // A null query shows an empty column.
        val results = query?.results ?: emptyList()
        results.forEachIndexed { index, song ->
            composer.startMovableGroup(-1283675111, song.id)
            row(composer)
            // The checkbox glyph is ticked only when `selected` holds the song's id; a null set
            // shows every row as unticked.
            text(if (selected?.contains(song.id) == true) "\u2611" else "\u2610", composer, { onSelect(song) })
            // Passes the full result list and the row's index, so playback is given the tapped
            // position within the results.
            text(songLine(song), composer, { onPlay(results, index) })
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }

    @JvmStatic
    fun TabSelector(tab: Int, onTabSelected: (Any?) -> Any?, composer: ComposerImpl, changed: Int) {
        composer.startReplaceGroup(-1283675120)
        row(composer)
        // The position in this array is the tab number sent to `onTabSelected`.
        val labels = intArrayOf(R.string.RemoteMusic, R.string.lib_stat_songs, R.string.lib_stat_albums, R.string.playlist_entry_recent)
        labels.forEachIndexed { index, res ->
            val label = ResourceStrings.stringResource(res, composer)
            // The label whose index equals `tab` is wrapped in brackets. With tab = 2, the third
            // label is shown as "[label]".
            text(if (index == tab) "[$label]" else label, composer, { onTabSelected(index) })
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }

    @JvmStatic
    fun HomePanel(home: HomeState?, onItem: (Any?) -> Any?, onRecent: (Any?) -> Any?, onReload: () -> Any?, composer: ComposerImpl, changed: Int) {
        composer.startReplaceGroup(-1283675130)
        column(composer)
        // A null home state leaves the column empty.
        if (home != null) {
            // The count line is tappable and calls `onReload`.
            text(ResourceStrings.formattedString(R.string.playlist_count, arrayOf<Any?>(home.songCount), composer), composer, onReload, true, 12)
            for (song in home.recentlyAdded) {
                composer.startMovableGroup(-1283675131, song.id)
                text(songLine(song), composer, { onItem(song) })
                composer.endGroup(false)
            }
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }

    @JvmStatic
    fun ItemGrid(items: List<*>, onItemClick: (Any?) -> Any?, composer: ComposerImpl, changed: Int) {
        composer.startReplaceGroup(-1283675140)
        column(composer)
        // Each item is cast to `TrackIdentity`, so a list holding any other type fails here. The
        // items are laid out as a single column.
        for (album in items as List<TrackIdentity>) {
            composer.startMovableGroup(-1283675141, album.id)
            text(album.title + " \u00b7 " + album.artist, composer, { onItemClick(album) })
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }

    @JvmStatic
    fun RecentList(items: List<*>?, composer: ComposerImpl, changed: Int) {
        composer.startReplaceGroup(-1283675150)
        column(composer)
        // A null list draws nothing; each entry is cast to `String?` and shown as secondary text.
        for (item in items ?: emptyList<Any?>()) {
            text(item as String?, composer, null, true)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }

    @JvmStatic
    fun ServerPanel(
        results: SearchResults?, servers: List<*>?, hasServer: Boolean, onSelect: (Any?) -> Any?, openGrid: () -> Any?,
        openServers: () -> Any?, openRecent: () -> Any?, onAdd: () -> Any?, onRemove: () -> Any?, composer: ComposerImpl, changed: Int,
    ) {
        composer.startReplaceGroup(-1283675160)
        column(composer)
        // Server rows are keyed by name; each row shows "name · url" and selects that server on
        // tap.
        for (server in (servers ?: emptyList<Any?>()) as List<ServerInfo>) {
            composer.startMovableGroup(-1283675161, server.name)
            text(server.name + " \u00b7 " + server.url, composer, { onSelect(server) })
            composer.endGroup(false)
        }
        // The add entry is always shown, while the delete entry appears only when `hasServer` is
        // true.
        resText(R.string.remote_add_server, composer, onAdd)
        if (hasServer) {
            composer.startReplaceGroup(-1283675162)
            resText(R.string.Delete, composer, onRemove)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1283675163)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }

    /** A text selection handle; the stand-in runtime shows no handle, so only its group is kept. */
    @JvmStatic
    fun HandleContent(
        observer: DragObserver, isStartHandle: Boolean, direction: HandleDirection, reversed: Boolean, size: Long, lineHeight: Float,
        modifier: Modifier, composer: ComposerImpl, changed: Int,
    ) {
        // Emits only its group, so the handle takes no space.
        composer.startReplaceGroup(-1344558921)
        composer.endGroup(false)
    }
}

object DetailScreens {
    @JvmStatic
    fun DetailScreen(
        detail: DetailItem, selected: Set<*>?, onClose: () -> Any?, onPlayAll: () -> Any?, onShuffle: () -> Any?, items: List<*>?,
        title: String?, sortBy: SortField?, descending: Boolean, onSort: (Any?) -> Any?, onSelect: (Any?) -> Any?,
        onItem: (Any?) -> Any?, onPlayFrom: (Any?, Any?) -> Any?, composer: ComposerImpl, changed: Int,
    ) {
        composer.startReplaceGroup(-1131227314)
        // Unlike the other panels, this column fills the whole size, not just the width.
        column(composer, SizeModifiers.fillMaxSize(seed, 1.0f))
        row(composer)
        text("\u2190", composer, onClose)
        // A null `title` falls back to the detail's own title, shown at size 18.
        text(title ?: detail.title, composer, null, false, 18)
        composer.endGroup(true)
        row(composer)
        resText(R.string.playlist_play_all, composer, onPlayAll)
        resText(R.string.shuffle_play, composer, onShuffle)
        composer.endGroup(true)
        row(composer)
        // One chip per `SortOrder` value. The chip equal to `sortBy` gets " ↓" when descending or
        // " ↑" otherwise and is drawn in primary colour, while the rest are secondary.
        for (field in SortOrder.values()) {
            val label = ResourceStrings.stringResource(LibraryLabels.sortLabel(field), composer) +
                (if (field == sortBy) (if (descending) " \u2193" else " \u2191") else "")
            text(label, composer, { onSort(field) }, field != sortBy, 13)
        }
        composer.endGroup(true)
        // A null item list shows no song rows. Each row's checkbox reflects `selected` the same
        // way as in `QueryResults`.
        for (song in (items ?: emptyList<Any?>()) as List<SongEntity2>) {
            composer.startMovableGroup(-1131227315, song.id)
            row(composer)
            text(if (selected?.contains(song.id) == true) "\u2611" else "\u2610", composer, { onSelect(song) })
            text(songLine(song), composer, { onItem(song) })
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

object ServerDialogs {
    @JvmStatic
    fun ServerDialog(state: ServerEditState?, onEdit: (Any?) -> Any?, onSave: () -> Any?, onDismiss: () -> Any?, composer: ComposerImpl, changed: Int) {
        composer.startReplaceGroup(-1127689594)
        column(composer)
        resText(R.string.remote_add_server, composer)
        // A null state is shown as empty fields with no error line.
        val s = state ?: ServerEditState("", "", "", false)
        // The field order fixes the index `onEdit` receives: 0 name, 1 url, 2 user. For example,
        // typing in the url field sends the pair (1, text).
        val fields = arrayOf(s.name, s.url, s.user)
        fields.forEachIndexed { index, value ->
            TextFields.inputField(value, { t: Any? -> onEdit(index to t as String) }, "", SizeModifiers.fillMaxWidth(seed, 1.0f), null, true, null, composer, 0, 0)
        }
        // Only the flagged state shows the `remote_need_host` message.
        if (s.invalid) {
            composer.startReplaceGroup(-1127689595)
            resText(R.string.remote_need_host, composer)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1127689596)
            composer.endGroup(false)
        }
        row(composer)
        resText(R.string.cancel, composer, onDismiss)
        // The dialog closes unless `onSave` returns exactly false; a non-Boolean result such as
        // Unit also closes it.
        resText(R.string.OK, composer, { if ((onSave() as? Boolean) != false) onDismiss() })
        composer.endGroup(true)
        // Closes the column opened at the top; the `endGroup(true)` above it closes the button
        // row.
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

object ActionDialogs {
    @JvmStatic
    fun ActionDialog(
        serverName: String?, dialog: DialogState?, progress: Int, onPlay: (Any?, Any?) -> Any?, onStart: (Any?, Any?, Any?) -> Any?,
        onRun: (Any?, Any?, Any?) -> Any?, onConfirm: () -> Any?, onCancel: () -> Any?, composer: ComposerImpl, changed: Int,
    ) {
        composer.startReplaceGroup(-1127322492)
        column(composer)
        // The server name sits in its own group, which is opened whether or not a name is shown.
        composer.startReplaceGroup(-1127322495)
        if (serverName != null) text(serverName, composer, null, true, 12)
        composer.endGroup(false)
        // With no dialog state there is a single entry, the `notif_favorite_add` label, whose tap
        // calls `onStart(label, 0, 0)`.
        if (dialog == null) {
            composer.startReplaceGroup(-1127322493)
            val label = ResourceStrings.stringResource(R.string.notif_favorite_add, composer)
            text(label, composer, { onStart(label, 0, 0) })
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1127322494)
            // Shows the title followed by progress over count; progress 3 of count 10 reads "title
            // 3/10".
            text(dialog.title + " " + progress + "/" + dialog.count, composer)
            row(composer)
            resText(R.string.cancel, composer, onCancel)
            resText(R.string.OK, composer, onConfirm)
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }
}
