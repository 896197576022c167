/*
 * The online page (NavDestination.Online) on the online-music view model (PlaylistState): the
 * sign-in (its dialog, SignIn) until an account is signed in, then its nickname and the sign-out
 * (CacheClearTask kind 0, once confirmed); the daily songs (ActionDispatcher
 * kind 22) and the liked songs (kind 24), which open in the page's place as a card does; the import
 * of a playlist by link (Helpers.importDialog on ImportViewModel); the private FM (a tap starts it,
 * kind 23; its subtitle, the scene or mode, opens the mode and genre picker,
 * MusicStyles.GenrePickerDialog, whose mode cards run FolderModeHandler kind 2); the view model's
 * last message; the quality switch (kind 18, labelled with the quality); the song search
 * (FolderModeHandler kinds 0 and 1, more by ActionDispatcher kind 19) with its songs, playlists and
 * artists; and the home's tabs (ActionHandler kind 20): the recommended playlists and the charts,
 * which the view model loads as the page creates it, the playlist square, which loads as its tab
 * opens, with its footer (ComposeLambda kind 1, loading more by ActionDispatcher kind 21), the
 * account's playlists and the top artists. A playlist's card (AppUtils.ShowAlbumCard) opens it by
 * ActionHandler kind 19, 21, 22 or 23.
 */
package unnamed

import com.cybenor.music.kt.R
import androidx.lifecycle.viewModelScope
import kotlin.random.Random
import kotlinx.coroutines.launch

object OnlinePage {
    internal fun action(label: String, color: Long, composer: ComposerImpl, onClick: (() -> Any?)?) {
        val modifier = if (onClick != null) Clickables.clickable(seed, true, label, onClick, 13) else seed
        TextComposable.Text(label, Paddings.symmetric(modifier, 16.0f, 6.0f), color, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0)
    }

    /** Artists by their names. */
    private fun names(artists: List<*>, color: Long, composer: ComposerImpl) {
        for (artist in artists) {
            artist as Artist
            composer.startMovableGroup(-1310205, artist.id)
            action(artist.name, color, composer, null)
            composer.endGroup(false)
        }
    }

    /** Playlists as cards, three to a row (AppUtils.ShowAlbumCard); a card opens in the page's place. */
    private fun cards(playlists: List<*>, open: (Any?) -> Any?, opened: kt2, composer: ComposerImpl) {
        for (row in playlists.chunked(3)) {
            composer.startMovableGroup(-1310194, (row[0] as Playlist).id)
            LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(SpacedArrangement(6.0f, true, null), Alignments.CENTER_VERTICALLY, composer, 0), SizeModifiers.fillMaxWidth(seed, 1.0f))
            for (card in row) {
                card as Playlist
                AppUtils.ShowAlbumCard(card, false, RowWeights.weight(seed, 1.0f), null, { opened.setValue(card); open(card) }, composer, 0, 8)
            }
            composer.endGroup(true)
            composer.endGroup(false)
        }
    }

    @JvmStatic
    fun Page(composer: ComposerImpl, changed: Int) {
        composer.startReplaceGroup(-1310190)
        val owner = ModelLookup.currentOwner(composer)
        val vm = ModelLookup.viewModel(
            ClassLookup.kotlinClassOf(PlaylistState::class.java), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer,
        ) as PlaylistState
        val fm = vm.d
        val colors = colors(composer)
        val c1 = HighlightColors.shift(colors.textPrimary)
        val c2 = HighlightColors.shift(colors.textSecondary)
        val tab = StateCollect.collectAsState(vm.selectedTab, composer, 0).getValue() as Int
        val recommended = StateCollect.collectAsState(vm.recommended, composer, 0).getValue() as List<*>
        val charts = StateCollect.collectAsState(vm.charts, composer, 0).getValue() as List<*>
        val mine = StateCollect.collectAsState(vm.mine, composer, 0).getValue() as List<*>
        val artists = StateCollect.collectAsState(vm.playlistsState, composer, 0).getValue() as? List<*> ?: emptyList<Any?>()
        val square = StateCollect.collectAsState(vm.squareState, composer, 0).getValue() as SquareState
        val search = StateCollect.collectAsState(vm.p, composer, 0).getValue() as SearchResult
        val message = StateCollect.collectAsState(vm.H, composer, 0).getValue() as String?
        val subtitle = StateCollect.collectAsState(fm.uiState, composer, 0).getValue() as String
        val mode = StateCollect.collectAsState(fm.mode, composer, 0).getValue() as ModeState
        val scene = StateCollect.collectAsState(fm.scene, composer, 0).getValue() as String?
        val quality = StateCollect.collectAsState(vm.J, composer, 0).getValue() as AudioQuality
        val signedIn = StateCollect.collectAsState(vm.favorites.favoriteState, composer, 0).getValue() as Boolean
        val signingIn = remember(composer) { kt2(false) } as kt2
        val confirmSignOut = remember(composer) { kt2(false) } as kt2
        val picker = remember(composer) { kt2(false) } as kt2
        val query = remember(composer) { kt2("") } as kt2
        // The open list: null for the page itself, else a Playlist of the square, or "" for the daily or liked songs.
        val opened = remember(composer) { kt2(null) } as kt2
        val importing = remember(composer) { kt2(false) } as kt2
        if (opened.getValue() != null) {
            composer.startReplaceGroup(-1310197)
            Detail(vm, opened, composer)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1310189)
            column(composer, SizeModifiers.fillMaxSize(seed, 1.0f))
            if (signedIn) {
                composer.startReplaceGroup(-1310188)
                action(vm.favorites.cookies.prefs.getString("nickname", null) ?: "", c1, composer, null)
                val signOut = ResourceStrings.stringResource(R.string.online_sign_out, composer)
                action(signOut, c2, composer) { confirmSignOut.setValue(true) }
                if (confirmSignOut.getValue() as Boolean) {
                    composer.startReplaceGroup(-1310186)
                    action(signOut, MediaUtils2.toShiftedLong(4294929259L), composer) { CacheClearTask(vm, confirmSignOut, 0).run() }
                    action(ResourceStrings.stringResource(R.string.GoBack, composer), c2, composer) { confirmSignOut.setValue(false) }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1310185)
                    composer.endGroup(false)
                }
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1310187)
                action(ResourceStrings.stringResource(R.string.online_sign_in, composer), c1, composer) { signingIn.setValue(true) }
                composer.endGroup(false)
            }
            action(ResourceStrings.stringResource(R.string.online_daily, composer), c1, composer) { opened.setValue(""); ActionDispatcher(vm, 22.toByte()).invoke() }
            action(ResourceStrings.stringResource(R.string.online_liked, composer), c1, composer) { opened.setValue(""); ActionDispatcher(vm, 24.toByte()).invoke() }
            action(ResourceStrings.stringResource(R.string.netease_import_title, composer), c1, composer) { importing.setValue(true) }
            action(ResourceStrings.stringResource(R.string.online_fm, composer), c1, composer, remember(composer) { ActionDispatcher(vm, 23.toByte()) } as () -> Any?)
            action(subtitle, c2, composer) { picker.setValue(true) }
            action(message ?: "", c2, composer, null)
            val qualityLabel = when (quality.ordinal) {
                0 -> R.string.netease_quality_128
                1 -> R.string.netease_quality_320
                else -> R.string.netease_quality_lossless
            }
            action(ResourceStrings.stringResource(qualityLabel, composer), c1, composer, remember(composer) { ActionDispatcher(vm, 18.toByte()) } as () -> Any?)
            TextFields.inputField(
                query.getValue() as String, remember(composer) { FolderModeHandler(vm, query, 0.toByte()) } as (Any?) -> Any?,
                ResourceStrings.stringResource(R.string.online_search_hint, composer), SizeModifiers.fillMaxWidth(seed, 1.0f), null, true, null, composer, 0, 0,
            )
            val select = FolderModeHandler(vm, kt2(search), 1.toByte())
            search.songs.forEachIndexed { index, song ->
                song as Song2
                composer.startMovableGroup(-1310191, song.id)
                action(song.title + " \u00b7 " + song.artist, c1, composer) { select.invoke(index) }
                composer.endGroup(false)
            }
            if (search.hasMore && search.songs.isNotEmpty()) {
                composer.startReplaceGroup(-1310192)
                action(ResourceStrings.stringResource(R.string.netease_load_more, composer), c2, composer, remember(composer) { ActionDispatcher(vm, 19.toByte()) } as () -> Any?)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1310193)
                composer.endGroup(false)
            }
            cards(search.playlists, remember(composer) { ActionHandler(vm, 19.toByte()) } as (Any?) -> Any?, opened, composer)
            names(search.artists, c2, composer)
            // The tabs (ActionHandler kind 20): the recommended playlists and the charts, the square, the account's playlists, the top artists.
            val selectTab = remember(composer) { ActionHandler(vm, 20.toByte()) } as (Any?) -> Any?
            composer.startReplaceGroup(-1310204)
            LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(SpacedArrangement(6.0f, true, null), Alignments.CENTER_VERTICALLY, composer, 0), SizeModifiers.fillMaxWidth(seed, 1.0f))
            listOf(R.string.online_tab_home, R.string.online_tab_square, R.string.online_tab_mine, R.string.online_tab_artists).forEachIndexed { index, label ->
                action(ResourceStrings.stringResource(label, composer), if (index == tab) c1 else c2, composer) { selectTab(index) }
            }
            composer.endGroup(true)
            composer.endGroup(false)
            when (tab) {
                0 -> {
                    composer.startReplaceGroup(-1310200)
                    cards(recommended, remember(composer) { ActionHandler(vm, 22.toByte()) } as (Any?) -> Any?, opened, composer)
                    cards(charts, remember(composer) { ActionHandler(vm, 23.toByte()) } as (Any?) -> Any?, opened, composer)
                    composer.endGroup(false)
                }
                1 -> {
                    composer.startReplaceGroup(-1310201)
                    cards(square.playlists, remember(composer) { ActionHandler(vm, 21.toByte()) } as (Any?) -> Any?, opened, composer)
                    // The footer is a lazy list's item; its scope (LazyItemScopeImpl's two extents) is RangePair there.
                    ComposeLambda(square, colors, remember(composer) { ActionDispatcher(vm, 21.toByte()) } as () -> Any?, c2).transform(RangePair(), composer, 0)
                    composer.endGroup(false)
                }
                2 -> {
                    composer.startReplaceGroup(-1310202)
                    cards(mine, remember(composer) { ActionHandler(vm, 19.toByte()) } as (Any?) -> Any?, opened, composer)
                    composer.endGroup(false)
                }
                else -> {
                    composer.startReplaceGroup(-1310203)
                    names(artists, c2, composer)
                    composer.endGroup(false)
                }
            }
            composer.endGroup(true)
            composer.endGroup(false)
        }
        if (signingIn.getValue() as Boolean && !signedIn) {
            composer.startReplaceGroup(-1310184)
            SignIn(vm, signingIn, c1, c2, composer)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1310183)
            composer.endGroup(false)
        }
        if (importing.getValue() as Boolean) {
            composer.startReplaceGroup(-1310198)
            val imports = ModelLookup.viewModel(
                ClassLookup.kotlinClassOf(ImportViewModel::class.java), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer,
            ) as ImportViewModel
            val state = StateCollect.collectAsState(imports.state, composer, 0).getValue() as ImportState
            Helpers.importDialog(state, { link: Any? -> imports.start(link) }, { imports.reset() }, { importing.setValue(false) }, composer, 0)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1310199)
            composer.endGroup(false)
        }
        if (picker.getValue() as Boolean) {
            composer.startReplaceGroup(-1310195)
            MusicStyles.GenrePickerDialog(
                ResourceStrings.stringResource(R.string.online_fm_mode, composer), mode, scene, remember(composer) { FolderModeHandler(vm, picker, 2.toByte()) } as (Any?) -> Any?,
                remember(composer) { GenrePick(fm, picker) } as (Any?, Any?) -> Any?, { picker.setValue(false) }, composer, 0,
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1310196)
            composer.endGroup(false)
        }
        composer.endGroup(false)
    }
}

/**
 * The open list (AppUtils.ShowPlaylistHeader) on the view model's page: its songs filtered and sorted
 * by the query and order that ActionHandler kinds 17 and 18 set, the account's liked songs marked; a
 * song plays the page's songs from it (LambdaDispatcher kind 21), as play-all does from the first
 * and shuffle from one drawn at random. Back closes it.
 */
private fun Detail(vm: PlaylistState, opened: kt2, composer: ComposerImpl) {
    val close = remember(composer) { { opened.setValue(null) } } as () -> Any?
    BackHandling.BackHandler(true, close, composer, 0)
    val page = StateCollect.collectAsState(vm.pageState, composer, 0).getValue() as PlaylistPageState
    val query = StateCollect.collectAsState(vm.detailQuery, composer, 0).getValue() as String
    val sortKey = StateCollect.collectAsState(vm.detailSortKey, composer, 0).getValue() as SortOrder
    val descending = StateCollect.collectAsState(vm.detailSortDirection, composer, 0).getValue() as Boolean
    val liked = StateCollect.collectAsState(vm.likes.likedIds, composer, 0).getValue() as Set<*>
    val play = LambdaDispatcher(vm, page, 21.toByte())
    val shown = StringResources.filterAndSort(page.tracks, sortKey, query, descending) { s ->
        (s as Song2).let { SearchFields(it.title, it.artist, it.album, it.durationMs / 1000, 0L) }
    }
    AppUtils.ShowPlaylistHeader(
        PlaylistScreenState(opened.getValue() as? Playlist, page.tracks), liked, close, { play.invoke(0) },
        { if (page.tracks.isNotEmpty()) play.invoke(Random.nextInt(page.tracks.size)) }, shown, query, sortKey, descending,
        remember(composer) { ActionHandler(vm, 17.toByte()) } as (Any?) -> Any?, remember(composer) { ActionHandler(vm, 18.toByte()) } as (Any?) -> Any?,
        { _: Any? -> Unit }, { song: Any?, _: Any? -> play.invoke(page.tracks.indexOf(song)) }, composer, 0,
    )
}

/**
 * The sign-in dialog: the account and its SMS code or password, the code sent by SMS (SendCode), the
 * sign-in with the code (RequestRetryTask mode 0) or the password (mode 1) and its state; closing
 * it (CacheClearTask kind 1) drops a running or refused state.
 */
private fun SignIn(vm: PlaylistState, open: kt2, c1: Long, c2: Long, composer: ComposerImpl) {
    val account = remember(composer) { kt2("") } as kt2
    val secret = remember(composer) { kt2("") } as kt2
    val state = StateCollect.collectAsState(vm.uiState, composer, 0).getValue()
    column(composer)
    TextFields.inputField(
        account.getValue() as String, { t: Any? -> account.setValue(t) }, ResourceStrings.stringResource(R.string.online_account, composer),
        SizeModifiers.fillMaxWidth(seed, 1.0f), null, true, null, composer, 0, 0,
    )
    TextFields.inputField(
        secret.getValue() as String, { t: Any? -> secret.setValue(t) }, ResourceStrings.stringResource(R.string.online_secret, composer),
        SizeModifiers.fillMaxWidth(seed, 1.0f), null, true, null, composer, 0, 0,
    )
    OnlinePage.action(ResourceStrings.stringResource(R.string.online_send_code, composer), c1, composer, SendCode(vm, account))
    for ((label, mode) in listOf(R.string.online_code_login to 0, R.string.online_password_login to 1)) {
        OnlinePage.action(ResourceStrings.stringResource(label, composer), c1, composer) {
            vm.viewModelScope.launch(block = RequestRetryTask(vm, account.value as String, secret.value as String, "86", mode.toByte()))
        }
    }
    val shown = when (state) {
        is LoadingState -> ResourceStrings.stringResource(R.string.netease_loading, composer)
        is ErrorState -> state.message
        else -> ""
    }
    OnlinePage.action(shown, c2, composer, null)
    OnlinePage.action(ResourceStrings.stringResource(R.string.GoBack, composer), c2, composer) { CacheClearTask(vm, open, 1).run() }
    composer.endGroup(true)
}

/** Sends the SMS code to the account; a refusal shows as the sign-in's ErrorState. */
class SendCode(@JvmField val vm: PlaylistState, @JvmField val account: kt2) : () -> Any? {
    override fun invoke(): Any? = vm.viewModelScope.launch {
        val result = vm.favorites.login.sendCaptcha(account.value as String)
        vm.uiState.value = if (result.success) IdleState else ErrorState(result.message ?: "")
    }
}

/**
 * The genre picker's chip: the genre becomes the FM's scene, kept with its label (the subtitle) as
 * FolderModeHandler kind 2 keeps a mode, and the FM starts again on it; the picker closes.
 */
class GenrePick(@JvmField val fm: DownloadRepository, @JvmField val picker: kt2) : (Any?, Any?) -> Any? {
    override fun invoke(mode: Any?, genre: Any?): Any? {
        genre as GenreTag
        fm.sceneState.value = genre.code
        fm.sceneLabelState.value = genre.label
        fm.prefs.edit().putString("fm_mode", (mode as ModeState).key).putString("fm_scene", genre.code).putString("fm_scene_label", genre.label).apply()
        fm.deactivate(true)
        fm.launchRefill()
        picker.setValue(false)
        return Unit
    }
}
