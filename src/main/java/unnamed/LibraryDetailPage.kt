package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.cybenor.music.kt.R
import kotlin.coroutines.Continuation

/**
 * The library overview's detail page of an artist or an album (LibraryDetail, as toFilterState
 * makes it): a close row and the name; for an artist its albums, each opening the album page
 * through onAlbum, then its songs; for an album its songs. A tapped song plays the page's songs
 * from it. onTrack opens another detail in this page's place.
 */
fun LibraryDetailPage(
    detail: LibraryDetail,
    onDismiss: () -> Any?,
    onAlbum: (Any?) -> Any?,
    onTrack: (Any?) -> Any?,
    vm: QueueController,
    composer: ComposerImpl,
    changed: Int,
) {
    restartablePage(composer, -1905482337, {
        dirtyFlags(changed, composer.changed(detail), composer.changedInstance(onDismiss), composer.changedInstance(onAlbum), composer.changedInstance(onTrack), composer.changedInstance(vm))
    }, { c -> LibraryDetailPage(detail, onDismiss, onAlbum, onTrack, vm, c, GeometryHelpers.interleaveBits(changed or 1)) }) { colors ->
        val isArtist = detail.kind == LibrarySection.Artists
        @Suppress("UNCHECKED_CAST")
        val songs = StateCollect.produceState(emptyList<Any?>(), detail, DetailLoad(vm, detail, if (isArtist) 12 else 15), composer, 0).value as List<Any?>
        @Suppress("UNCHECKED_CAST")
        val albums = StateCollect.produceState(emptyList<Any?>(), detail, DetailLoad(vm, detail, if (isArtist) 13 else -1), composer, 0).value as List<Any?>
        StatsLayout.closablePage(composer, colors, onDismiss)
        SectionHeaderKt.SectionHeader(detail.name, R.drawable.ic_library, null, null, composer, 0, 12)
        for (album in albums) {
            album as TrackIdentity
            LibraryComponentsKt.titledRow(
                album.title, ResourceStrings.formattedString(R.string.playlist_count, arrayOf<Any?>(album.songCount), composer), colors,
                StatsAction(onAlbum, album.id, null, 3.toByte()), composer, 0,
            )
        }
        LibraryComponentsKt.sectionList(
            ArrayList(songs), ResourceStrings.stringResource(R.string.lib_stat_songs, composer), TrackClickAction(vm, songs, 0.toByte()), false, composer, 0, 8,
        )
        composer.end(true)
    }
}

/** A restartable page: [content] gets the theme colours unless its five arguments' [dirty] flags say nothing changed. */
internal inline fun restartablePage(composer: ComposerImpl, key: Int, dirty: () -> Int, noinline restart: (ComposerImpl) -> Unit, content: (ThemeColors) -> Unit) {
    composer.startRestartGroup(key)
    val flags = dirty()
    if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
        content(composer.consume(ThemeLocals.colors) as ThemeColors)
    } else {
        composer.skipToGroupEnd()
    }
    endRestart(composer, restart)
}

/**
 * produceState's producer of the detail page: runs SongQueries of the given kind with the detail's
 * id (12 an artist's songs, 13 an artist's albums, 15 an album's songs); kind -1 leaves the list
 * empty.
 */
class DetailLoad(
    @JvmField val vm: QueueController,
    @JvmField val detail: LibraryDetail,
    @JvmField val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val body: suspend (StateProducerScope) -> Unit = { scope ->
        if (kind >= 0) {
            val query = SongQueries(detail.id, kind.toByte()) as (SQLiteConnection) -> Any?
            scope.value = performSuspending(vm.repository.database.dispatcher, true, false, query)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        (body as Function2<Any?, Continuation<Any?>, Any?>).invoke(scope, continuation)
}
