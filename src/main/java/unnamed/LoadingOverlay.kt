package unnamed

import com.cybenor.music.kt.R
import kotlin.coroutines.Continuation

/**
 * The album page that the library overview opens for an album id: the album's title and artist,
 * a play-all tile and its songs. loadAlbum and loadSongs (QueueCoroutine kinds 0 and 1) are called
 * with the id whenever it changes; until they answer the page shows the id's empty state. A tapped
 * song plays the album from that song on, through onPlayAll.
 */
fun LoadingOverlay(
    albumId: Int,
    loadAlbum: Function2<Any?, Continuation<Any?>, Any?>,
    loadSongs: Function2<Any?, Continuation<Any?>, Any?>,
    onPlayAll: (Any?) -> Any?,
    onDismiss: () -> Any?,
    composer: ComposerImpl,
    changed: Int,
) {
    restartablePage(composer, -1470373355, {
        dirtyFlags(changed, composer.changedInt(albumId), composer.changedInstance(loadAlbum), composer.changedInstance(loadSongs), composer.changedInstance(onPlayAll), composer.changedInstance(onDismiss))
    }, { c -> LoadingOverlay(albumId, loadAlbum, loadSongs, onPlayAll, onDismiss, c, GeometryHelpers.interleaveBits(changed or 1)) }) { colors ->
        val album = StateCollect.produceState(null, albumId, AlbumLoad(loadAlbum, albumId, 1), composer, 0).value as AlbumSummary?
        @Suppress("UNCHECKED_CAST")
        val songs = StateCollect.produceState(emptyList<Any?>(), albumId, AlbumLoad(loadSongs, albumId, 0), composer, 0).value as List<Any?>
        StatsLayout.closablePage(composer, colors, onDismiss)
        val title = album?.title ?: ""
        LibraryComponentsKt.titledRow(
            title, album?.artist ?: "", colors, StatsAction(onPlayAll, songs, null, 3.toByte()), composer, 0,
        )
        LibraryComponentsKt.infoLabel(
            R.drawable.ic_play, ResourceStrings.stringResource(R.string.playlist_play_all, composer), colors,
            StatsAction(onPlayAll, songs, null, 3.toByte()), composer, 0,
        )
        LibraryComponentsKt.sectionList(
            ArrayList(songs), title, { track: Any? -> onPlayAll(songs.drop(songs.indexOf(track).coerceAtLeast(0))) }, false, composer, 0, 8,
        )
        composer.end(true)
    }
}

/** What ResultLoader's kind 1 loads: the album's row (QueueCoroutine kind 0). */
typealias LoadResult = AlbumSummary

/**
 * produceState's producer of the album page: ResultLoader runs one loader with the album id and
 * shows its answer, kind 0 a list of songs, kind 1 the album's row.
 */
class AlbumLoad(
    @JvmField val loader: Function2<Any?, Continuation<Any?>, Any?>,
    @JvmField val albumId: Int,
    @JvmField val kind: Byte,
) : Function2<Any?, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val body: suspend (StateProducerScope) -> Unit = { scope ->
        ResultLoader(loader as suspend (Int) -> Any?, albumId, kind).run(scope as androidx.compose.runtime.MutableState<Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        (body as Function2<Any?, Continuation<Any?>, Any?>).invoke(scope, continuation)
}
