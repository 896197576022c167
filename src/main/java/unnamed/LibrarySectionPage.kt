package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The library overview's section page (LibraryScreenKt.LibrarySectionScreen): the section as a
 * LibraryCategoryScreen tab on the activity's LibraryViewModel. The overview's filter becomes the
 * songs' source when the page opens; an album or artist opens its detail page through onDetail
 * (LibraryDetail). A song row's menu (onItemMenu) opens the song menu over the page; onAlbum, the
 * overview's album id, has no row here that calls it.
 */
fun LibrarySectionScreen(
    section: LibrarySection,
    onDismiss: () -> Any?,
    onDetail: (Any?) -> Any?,
    onAlbum: (Any?) -> Any?,
    filterMode: LibraryFilterMode,
    vm: QueueController,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startReplaceGroup(-2019736462)
    val owner = ModelLookup.currentOwner(composer)
    val library = ModelLookup.viewModel(LibraryViewModel::class, owner, null, null, composer) as LibraryViewModel
    if (composer.changedInt(section.ordinal * 3 + filterMode.ordinal) && section == LibrarySection.Songs) library.selectSource(filterMode)
    val menuSong = remember(composer) { StateFactory.mutableStateOf(null) }
    val openMenu = remember(composer) { { song: Any? -> menuSong.setValue(song) } }
    LayoutNodes.open(composer, BoxLayouts.boxPolicy(Alignments.topStart, false), SizeModifiers.fillMaxSize(seed, 1.0f))
    LibraryCategoryScreen(LibraryTab.valueOf(section.name), onDismiss, onDetail, openMenu, filterMode, library, composer, 0)
    songMenu(menuSong, vm, composer)
    composer.endGroup(true)
    composer.endGroup(false)
}

/**
 * The song menu (PlayerUiUtils.renderMenuSections) of the song in [menuSong], over a backdrop that
 * closes it, as back does: play next (ActionHandler's default kind), add to the queue's end, the
 * favourite toggle (ActionHandler kind 28), add to a playlist (the playlists' store, as the
 * assistant's tool adds), share (BranchingTask kind 24), song info (the song's album, duration and
 * file, shown under its title) and delete (LibraryDao.deleteSongs; the file stays).
 */
private fun songMenu(menuSong: MutableStateHolder, vm: QueueController, composer: ComposerImpl) {
    val song = menuSong.getValue() as SongEntity2?
    val close = remember(composer) { { menuSong.setValue(null) } }
    BackHandling.BackHandler(song != null, close, composer, 48)
    if (song == null) {
        composer.startReplaceGroup(-2019736463)
        composer.endGroup(false)
        return
    }
    composer.startReplaceGroup(-2019736464)
    val favorites = StateCollect.collectAsState(vm.favorites, composer, 0).getValue() as List<SongEntity2>
    val playlists = StateCollect.collectAsState(vm.repository.accountInfo, emptyList<PlaylistEntity>(), composer).getValue() as List<*>
    val showPlaylists = remember(composer) { StateFactory.mutableStateOf(false) }
    val showInfo = remember(composer) { StateFactory.mutableStateOf(null) }
    val details = if (showInfo.getValue() != song.id) emptyList()
        else listOf(song.album, if (song.durationSeconds > 0) AppUtils2.formatDuration(song.durationSeconds) else "", song.filePath).filter { it.isNotEmpty() }
    val item = song.toPlaybackItem()
    val token = SessionToken(song.title, ArtistEntity(song.artist))
    val playNext = ActionHandler(1, vm, QueueController::class.java, "playNext", "playNext(Lcom/cybenor/music/kt/core/player/PlaybackItem;)V", 0, 29.toByte())
    val toggleFavorite = ActionHandler(1, vm, QueueController::class.java, "toggleFavorite", "toggleFavorite(I)V", 0, 28.toByte())
    LayoutNodes.open(composer, BoxLayouts.boxPolicy(Alignments.bottomCenter, false), Clickables.clickable(ModifierUtils.background(SizeModifiers.fillMaxSize(seed, 1.0f), ColorAlpha.withAlpha(ColorAlpha.scrim, 0.34f)), close))
    column(composer, Clickables.clickable(BackgroundModifiers.surface(SizeModifiers.fillMaxWidth(seed, 1.0f), colors(composer), 28, composer), NoOpCallback(8)))
    PlayerUiUtils.renderMenuSections(
        token, favorites.any { it.id == song.id }, ArrayList(playlists),
        { playNext.invoke(item) },
        { vm.repository.downloadScheduler.flush(); vm.repository.playbackQueue.addSong(item, false) },
        IntInvoker(toggleFavorite, song.id, 5.toByte()),
        BranchingTask(composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context, Uri.parse(song.filePath), token, 24.toByte()),
        { showInfo.setValue(song.id) },
        { vm.viewModelScope.launch { vm.repository.database.deleteSongs(listOf(song.id)) } },
        { id: Any? -> vm.viewModelScope.launch { vm.repository.settings.addSongs(id as Int, listOf(song.id)) } },
        { showPlaylists.setValue(!(showPlaylists.getValue() as Boolean)) },
        details, showPlaylists.getValue() as Boolean, close, composer, 0, 0,
    )
    composer.endGroup(true)
    composer.endGroup(true)
    composer.endGroup(false)
}
