package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import java.util.Locale
import kotlin.text.Charsets

/** A library song and the tags AudioTagResolver read for it (merged with the stored values). */
data class TrackInfo(
    @JvmField val song: SongEntity,
    @JvmField val metadata: AudioMetadata,
)

/** The file path or URL a song is read from, and its size in bytes, as the tag readers name them. */
val SongEntity.path: String get() = filePath
val SongEntity.size: Long get() = fileSize

/**
 * The checks of the metadata backfill: which formats get a larger head read or a tail read, whether
 * the bytes read are audio at all, and whether parsed tags are enough to update a song.
 */
object TrackValidator {
    /** Formats whose tags can lie past the first 256 KiB (an ID3 or FLAC picture in front of them). */
    @JvmField
    val extendedScanFormats: Set<String> = setOf("mp3", "flac", "ogg", "opus")

    /** MP4 formats, whose moov atom (tags and duration) is often written after the media data. */
    @JvmField
    val tailMetadataFormats: Set<String> = Mp4Types.supportedTypes

    /** The lower-case extension of the file name in [path] (query and fragment left out); "" without one. */
    @JvmStatic
    fun normalizeKey(path: String): String {
        val name = path.substringBefore('?').substringBefore('#').substringAfterLast('/')
        return name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    }

    /**
     * False for fewer than 4 bytes and for a text page served in place of the file (an HTML or XML
     * error or login page, a JSON error).
     */
    @JvmStatic
    fun hasValidHeader(data: ByteArray): Boolean {
        if (data.size < 4) return false
        val head = String(data, 0, minOf(data.size, 64), Charsets.ISO_8859_1).trimStart().lowercase(Locale.ROOT)
        return !(head.startsWith("<!doctype") || head.startsWith("<html") || head.startsWith("<?xml") || head.startsWith("{"))
    }

    /** Complete means a duration and at least a title or an artist. */
    @JvmStatic
    fun isComplete(metadata: AudioMetadata): Boolean =
        metadata.durationMs > 0L && (!metadata.title.isNullOrBlank() || !metadata.artist.isNullOrBlank())
}

/** Runs [block] (a suspend lambda such as SaveTrackChangesAction) in one transaction of [database]. */
@Suppress("UNCHECKED_CAST")
suspend fun Helpers.Companion.runWithContext(block: Function1<*, *>, database: RoomDatabase): Any? =
    database.withTransaction(block as suspend () -> Any?)
