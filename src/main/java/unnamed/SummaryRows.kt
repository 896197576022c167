package unnamed

import androidx.room.RoomDatabase

/** The query rows under the names the library summary (SummaryBuilder) reads them by. */
typealias ArtistStat = ArtistRow
typealias AlbumStat = TrackIdentity
typealias SongStat = SongEntity2

/** An artist's song count, as the summary reads it. */
val ArtistRow.count: Int get() = songCount

/** An album's song count and title, as the summary reads them. */
val TrackIdentity.count: Int get() = songCount
val TrackIdentity.name: String get() = title

/** The summary reaches the database through the DAO's dispatcher, which is the database itself. */
val RoomDatabase.db: RoomDatabase get() = this

/** A summary line of an album: its song count and name. */
data class AlbumRow(@JvmField val count: Int, @JvmField val name: String)

/** A summary entry of a song: title, artist and song id. */
data class SummarySong(@JvmField val title: String, @JvmField val artist: String, @JvmField val id: Int)

/** joinToString with one of the summary's entry formatters (SequenceFilter kinds 3 to 6). */
fun <T> Iterable<T>.joinToString(separator: CharSequence, transform: SequenceFilter): String =
    joinToString(separator) { transform.invoke(it) as CharSequence }
