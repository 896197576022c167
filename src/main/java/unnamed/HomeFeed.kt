/*
 * The home feed (NavDestination.Discover): the page that remembers its states and lays the list out
 * with HomeScreenBuilder, and the item bodies the builder hands to the list: the header with the
 * search field, the no-results line, the search results, the hero, the quick actions, the song,
 * album and artist sections, the empty line and the landscape stage. Colours come in as packed
 * Compose colours (the builder's startMs/endMs: text and secondary text).
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.cybenor.music.kt.R
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CoroutineScope

private fun text(value: String, color: Long, size: Int, composer: ComposerImpl, onClick: (() -> Any?)? = null, weight: Boolean = false) {
    var modifier = if (onClick != null) Clickables.clickable(seed, onClick) else seed
    if (weight) modifier = RowWeights.weight(modifier, 1.0f)
    TextComposable.Text(value, Paddings.symmetric(modifier, 0.0f, 2.0f), color, UnitMath.sp(size), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0)
}

/** A section title with its rows below, in a column. */
private fun section(title: Int, color: Long, composer: ComposerImpl, rows: () -> Unit) {
    column(composer, Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0f), 0.0f, 6.0f))
    row(composer, 4.0f)
    text(ResourceStrings.stringResource(title, composer), color, 17, composer)
    composer.endGroup(true)
    rows()
    composer.endGroup(true)
}

/** An artist or album row: its name (a tap calls onOpen), its detail and "▶" (a tap calls onPlay). */
private fun playableRow(key: Int, id: Any?, name: String, detail: String, c1: Long, c2: Long, composer: ComposerImpl, onOpen: () -> Any?, onPlay: () -> Any?) {
    composer.startMovableGroup(key, id)
    row(composer, 4.0f)
    text(name, c1, 15, composer, onOpen, true)
    text(detail, c2, 12, composer)
    text("\u25b6", c1, 15, composer, onPlay)
    composer.endGroup(true)
    composer.endGroup(false)
}

/** One song: its title (a tap plays the list from it) and "artist · album" (a tap calls onMore). */
private fun songRow(songs: List<*>, index: Int, c1: Long, c2: Long, store: MusicStore, onMore: ((Any?) -> Any?)?, composer: ComposerImpl) {
    val song = songs[index] as SongEntity2
    composer.startMovableGroup(-1310001, song.id)
    column(composer, Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0f), 16.0f, 4.0f))
    text(song.title, c1, 15, composer, { store.play(songs, index) })
    text(song.artist + " \u00b7 " + song.album, c2, 12, composer, onMore?.let { { it(song) } })
    composer.endGroup(true)
    composer.endGroup(false)
}

/** A composable item body (LazyItemScope, composer, changed) that skips when nothing changed. */
abstract class FeedItem : (Any?, Any?, Any?) -> Any? {
    abstract fun content(composer: ComposerImpl)

    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as ComposerImpl
        if (composer.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) content(composer) else composer.skipToGroupEnd()
        return Unit
    }
}

/**
 * Kind 0, the header: the page title, "search" (opens or closes the search field; closing clears
 * it), the settings button (navigation), and while open the search field on textState.
 * Kind 1, the artists section: each artist (a tap calls onOpen with it) with "▶", which hands it to
 * onPlay.
 */
class SectionContent private constructor(
    @JvmField val textState: MutableStateHolder?, @JvmField val searchOpen: MutableStateHolder?, @JvmField val navigation: (() -> Any?)?,
    @JvmField val onOpen: ((Any?) -> Any?)?, @JvmField val c1: Long, @JvmField val c2: Long, @JvmField val list: List<*>?, @JvmField val onPlay: ((Any?) -> Any?)?,
    @JvmField val kind: Byte,
) : FeedItem() {
    constructor(textState: MutableStateHolder, searchOpen: MutableStateHolder, navigation: () -> Any?, c1: Long, c2: Long) :
        this(textState, searchOpen, navigation, null, c1, c2, null, null, 0)

    constructor(onOpen: (Any?) -> Any?, c1: Long, c2: Long, list: List<*>, onPlay: (Any?) -> Any?) :
        this(null, null, null, onOpen, c1, c2, list, onPlay, 1)

    override fun content(composer: ComposerImpl) {
        if (kind.toInt() == 0) {
            composer.startReplaceGroup(-1310010)
            column(composer)
            row(composer, 4.0f)
            text(ResourceStrings.stringResource(R.string.nav_discover, composer), c1, 22, composer, null, true)
            val open = searchOpen!!.getValue() as Boolean
            text(ResourceStrings.stringResource(R.string.home_search, composer), c2, 14, composer, {
                if (open) textState!!.setValue("")
                searchOpen.setValue(!open)
            })
            IconComposable.Icon(
                PainterResources.painterResource(R.drawable.ic_settings, composer, 0), ResourceStrings.stringResource(R.string.Settings, composer),
                Clickables.clickable(SizeModifiers.size(seed, 24.0f), navigation!!), c2, composer, 0,
            )
            composer.endGroup(true)
            if (open) {
                composer.startReplaceGroup(-1310011)
                TextFields.inputField(
                    textState!!.getValue() as String, { t: Any? -> textState.setValue(t) }, ResourceStrings.stringResource(R.string.home_search_hint, composer),
                    Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0f), 16.0f, 4.0f), null, true, null, composer, 0, 0,
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1310012)
                composer.endGroup(false)
            }
            composer.endGroup(true)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1310013)
            section(R.string.lib_stat_artists, c1, composer) {
                for (artist in list as List<ArtistRow>) {
                    val count = ResourceStrings.formattedString(R.string.playlist_count, arrayOf<Any?>(artist.songCount), composer)
                    playableRow(-1310014, artist.id, artist.name, count, c1, c2, composer, { onOpen!!(artist) }, { onPlay!!(artist) })
                }
            }
            composer.endGroup(false)
        }
    }
}

/** Kind 3, the songs section: the recommended songs, each playing the list from it. Kind 4, the albums section, like the artists. */
class LibrarySectionHeader(
    @JvmField val onOpen: (Any?) -> Any?, @JvmField val c1: Long, @JvmField val c2: Long, @JvmField val list: Collection<*>, @JvmField val target: Any?, @JvmField val kind: Byte,
) : FeedItem() {
    override fun content(composer: ComposerImpl) {
        val items = ArrayList<Any?>(list)
        if (kind.toInt() == 3) {
            composer.startReplaceGroup(-1310020)
            section(R.string.home_section_songs, c1, composer) {
                for (i in items.indices) songRow(items, i, c1, c2, target as MusicStore, onOpen, composer)
            }
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1310021)
            section(R.string.lib_stat_albums, c1, composer) {
                for (album in items as List<TrackIdentity>) {
                    playableRow(-1310022, album.id, album.title, album.artist, c1, c2, composer, { onOpen(album) }, { (target as (Any?) -> Any?)(album) })
                }
            }
            composer.endGroup(false)
        }
    }
}

/** The songs (kind 1) or albums (kind 2) section block, with space below it. */
class SectionWrapper(@JvmField val block: ComposableLambda, @JvmField val kind: Byte) : FeedItem() {
    override fun content(composer: ComposerImpl) {
        composer.startReplaceGroup(-1310030 - kind)
        column(composer, Paddings.padding(SizeModifiers.fillMaxWidth(seed, 1.0f), 0.0f, 0.0f, 0.0f, 8.0f))
        block.invoke(LazyItemScope.INSTANCE, composer, 0)
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

/** Kind 7: no song matches the query ("nothing found for …"). */
class StateTextContent(@JvmField val state: ReadableState, @JvmField val kind: Byte) : FeedItem() {
    override fun content(composer: ComposerImpl) {
        composer.startReplaceGroup(-1310040)
        row(composer, 4.0f)
        text(ResourceStrings.formattedString(R.string.home_no_results, arrayOf<Any?>(state.getValue()), composer), HighlightColors.shift(colors(composer).textSecondary), 14, composer)
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

/** The songs that match the query; a tap plays them from the song. */
class SearchResultsContent(@JvmField val c1: Long, @JvmField val c2: Long, @JvmField val store: MusicStore, @JvmField val results: ReadableState) : FeedItem() {
    override fun content(composer: ComposerImpl) {
        composer.startReplaceGroup(-1310050)
        val songs = results.getValue() as List<*>
        column(composer)
        for (i in songs.indices) songRow(songs, i, c1, c2, store, null, composer)
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

/** Kind 2: the hero, the song played last, under "recently played"; a tap plays the recent songs from it. */
class HeroContent(@JvmField val song: SongEntity2, @JvmField val store: MusicStore, @JvmField val recommendations: Recommendations, @JvmField val kind: Byte) : FeedItem() {
    override fun content(composer: ComposerImpl) {
        composer.startReplaceGroup(-1310060)
        val colors = colors(composer)
        column(composer, Paddings.symmetric(ModifierUtils.background(SizeModifiers.fillMaxWidth(seed, 1.0f), ColorAlpha.withAlpha(HighlightColors.shift(colors.accent), 0.2f)), 16.0f, 10.0f))
        text(ResourceStrings.stringResource(R.string.home_hero, composer), HighlightColors.shift(colors.textSecondary), 12, composer)
        text(song.title, HighlightColors.shift(colors.textPrimary), 20, composer, { store.play(recommendations.heroSongs, 0) })
        text(song.artist, HighlightColors.shift(colors.textSecondary), 14, composer)
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

/** The quick actions: play or pause (the recommended songs when nothing is loaded), shuffle them, another batch of picks. */
class QuickActionsContent(@JvmField val another: () -> Any?, @JvmField val store: MusicStore, @JvmField val playing: Boolean, @JvmField val recommendations: Recommendations) : FeedItem() {
    override fun content(composer: ComposerImpl) {
        composer.startReplaceGroup(-1310070)
        val color = HighlightColors.shift(colors(composer).accent)
        val songs = CollectionUtils2.plusAll(CollectionUtils2.plusAll(recommendations.heroSongs, recommendations.moreSongs), recommendations.extraSongs)
        row(composer, 4.0f)
        text(ResourceStrings.stringResource(if (playing) R.string.home_pause else R.string.home_play, composer), color, 14, composer, { store.togglePlay(songs) }, true)
        text(ResourceStrings.stringResource(R.string.shuffle_play, composer), color, 14, composer, { store.shuffle(songs) }, true)
        text(ResourceStrings.stringResource(R.string.home_another, composer), color, 14, composer, another, true)
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

/** Landscape: the header above the search output, or above the hero, quick actions and songs. */
class LandscapeStageContent(
    @JvmField val c1: Long, @JvmField val c2: Long, @JvmField val textState: MutableStateHolder, @JvmField val store: MusicStore,
    @JvmField val searchOpen: MutableStateHolder, @JvmField val batch: MutableStateHolder, @JvmField val callbacks: (Any?) -> Any?,
    @JvmField val query: ReadableState, @JvmField val results: ReadableState, @JvmField val recent: ReadableState, @JvmField val albums: ReadableState,
    @JvmField val artists: ReadableState, @JvmField val hero: MutableStateHolder, @JvmField val playing: ReadableState,
    @JvmField val navigation: () -> Any?,
) : FeedItem() {
    override fun content(composer: ComposerImpl) {
        composer.startReplaceGroup(-1310080)
        column(composer)
        SectionContent(textState, searchOpen, navigation, c1, c2).invoke(null, composer, 0)
        val recommendations = recent.getValue() as Recommendations
        if (!BlankChecks.isBlank(query.getValue() as String)) {
            composer.startReplaceGroup(-1310081)
            if ((results.getValue() as List<*>).isEmpty()) StateTextContent(query, 7).invoke(null, composer, 0)
            else SearchResultsContent(c1, c2, store, results).invoke(null, composer, 0)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1310082)
            val first = CollectionUtils2.firstOrNull(recommendations.heroSongs) as SongEntity2?
            if (first != null) HeroContent(first, store, recommendations, 2).invoke(null, composer, 0)
            QuickActionsContent(MutableValueAction(batch, 15), store, playing.getValue() as Boolean, recommendations).invoke(null, composer, 0)
            val songs = CollectionUtils2.take(CollectionUtils2.plusAll(recommendations.heroSongs, recommendations.moreSongs).distinctBy { (it as SongEntity2).id }, 10)
            if (songs.isNotEmpty()) LibrarySectionHeader(CallbackAdapter(callbacks, 6), c1, c2, songs, store, 3).invoke(null, composer, 0)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

/** The line shown while the library has nothing to recommend. */
class EmptyFeedContent : FeedItem() {
    override fun content(composer: ComposerImpl) {
        composer.startReplaceGroup(-1310101)
        row(composer, 4.0f)
        text(ResourceStrings.stringResource(R.string.home_empty, composer), HighlightColors.shift(colors(composer).textSecondary), 14, composer)
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

/** Kind 15: one more of the holder's count (another batch of picks). */
class MutableValueAction(@JvmField val holder: MutableStateHolder, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        holder.setValue((holder.getValue() as Int) + 1)
        return Unit
    }
}

/** Kind 17: puts the value in the holder. */
class MutableValueCallback(@JvmField val holder: MutableStateHolder, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        holder.setValue(value)
        return Unit
    }
}

object BlankChecks {
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}

object CollectionUtils2 {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun plusAll(first: Collection<*>, second: Iterable<*>): ArrayList<Any?> = ArrayList<Any?>(first).apply { addAll(second) }

    @JvmStatic
    fun take(list: List<*>, count: Int): List<Any?> = list.take(count)
}

/**
 * The page's taps: an opened song (kind 6), album (7) or artist (8) fills the search field with its
 * artist, title or name, so the feed shows the library's songs for it.
 */
class OpenInSearch(@JvmField val textState: MutableStateHolder, @JvmField val searchOpen: MutableStateHolder) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val text = when (item) {
            is SongEntity2 -> item.artist
            is TrackIdentity -> item.title
            is ArtistRow -> item.name
            else -> return Unit
        }
        searchOpen.setValue(true)
        textState.setValue(text)
        return Unit
    }
}

object HomeFeed {
    /**
     * The Discover page: the search text is searched as it changes (the query follows once its
     * results are in), "another batch" reseeds the picks, an album or artist handed to the hero
     * state is played and the state cleared. In landscape (compact) one stage item holds it all.
     * onSettings opens the settings; the statistics entry above the list opens ListeningStatsPage.
     */
    @JvmStatic
    fun Page(onSettings: () -> Any?, composer: ComposerImpl, changed: Int) {
        composer.startReplaceGroup(-1310090)
        val configuration = composer.consume(AndroidLocals.LOCAL_CONFIGURATION) as android.content.res.Configuration
        val compact = configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        val owner = ModelLookup.currentOwner(composer)
        val store = ModelLookup.viewModel(
            Reflection.getOrCreateKotlinClass(MusicStore::class.java), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer,
        ) as MusicStore
        val textState = remember(composer) { StateFactory.mutableStateOf("") }
        val searchOpen = remember(composer) { StateFactory.mutableStateOf(false) }
        val batch = remember(composer) { StateFactory.mutableStateOf(0) }
        val query = remember(composer) { StateFactory.mutableStateOf("") }
        val results = remember(composer) { StateFactory.mutableStateOf(emptyList<SongEntity2>()) }
        val hero = remember(composer) { StateFactory.mutableStateOf(null) }
        val recommendations = StateCollect.collectAsState(store.recommendations, composer, 0) as MutableStateHolder
        val albums = StateCollect.collectAsState(store.albums, composer, 0) as MutableStateHolder
        val artists = StateCollect.collectAsState(store.artists, composer, 0) as MutableStateHolder
        val playing = StateCollect.collectAsState(store.playing, composer, 0) as MutableStateHolder
        val text = textState.getValue() as String
        val search: suspend (CoroutineScope) -> Unit = {
            results.setValue(store.search(text))
            query.setValue(text)
        }
        Effects.launchedEffect(search as (Any?, Any?) -> Any?, composer, text)
        val count = batch.getValue() as Int
        val reseed: suspend (CoroutineScope) -> Unit = { store.seed.value = count }
        Effects.launchedEffect(reseed as (Any?, Any?) -> Any?, composer, count)
        val item = hero.getValue()
        val playItem: suspend (CoroutineScope) -> Unit = {
            if (item != null) {
                store.playCollection(item)
                hero.setValue(null)
            }
        }
        Effects.launchedEffect(playItem as (Any?, Any?) -> Any?, composer, item)
        val open = remember(composer) { OpenInSearch(textState, searchOpen) }
        val colors = colors(composer)
        val c1 = HighlightColors.shift(colors.textPrimary)
        val c2 = HighlightColors.shift(colors.textSecondary)
        val builder = HomeScreenBuilder(
            compact, store, c1, c2, textState, searchOpen, batch, open, query, results, recommendations, albums, artists, hero, playing, onSettings,
        )
        // The statistics of the discover page (disc_stats) open over the feed; back closes them.
        val statsOpen = remember(composer) { StateFactory.mutableStateOf(false) }
        val closeStats = remember(composer) { { statsOpen.setValue(false) } }
        if (statsOpen.getValue() as Boolean) {
            composer.startReplaceGroup(-1310091)
            BackHandling.BackHandler(true, closeStats, composer, 0)
            ListeningStatsPage.Page(closeStats, composer, 0)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1310092)
            column(composer, SizeModifiers.fillMaxSize(seed, 1.0f))
            text(ResourceStrings.stringResource(R.string.disc_stats, composer), c2, 14, composer, { statsOpen.setValue(true) })
            LazyLists.lazyColumn(SizeModifiers.fillMaxSize(seed, 1.0f), null, null, false, null, null, null, true, null, builder, composer, 0, 0)
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.endGroup(false)
    }
}
