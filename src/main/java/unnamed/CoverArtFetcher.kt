/*
 * Extracts embedded cover art from MP4 files read in byte ranges, saves it under the app's files
 * directory and records the saved path for the song. cacheRemoteCover reads the file head and
 * passes it to findMoovAtom. That method parses the head alone, extends it with a further range
 * read, or falls back to scanning the file tail through findMoov. The resulting picture is written
 * to disk and then stored through a database transaction.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.FileOutputStream

class CoverArtFetcher(
    val context: Context,
    val repository: LibraryDao,
    val dataSource: EventBus,
    val dispatcher: AppScope
) {

    /**
     * Returns null when a range read fails or no cover is found. Example: with a 262144-byte head
     * and a top-level result of offset 1000 and size 300000, the atom overruns the head, so 38856
     * more bytes are read from offset 262144 and appended.
     */
    suspend fun findMoovAtom(path: String, headBytes: ByteArray, fileSize: Long): EmbeddedPicture? {
        val mp4 = Mp4CoverReader
        val result = mp4.parseTopLevelAtoms(headBytes)
        if (result != null) {
            val (offset, size) = result
            if (offset + size <= headBytes.size) {
                return mp4.parseCover(headBytes)
            }
            // Atoms over 12 MiB are not fetched, and the method returns null without trying the
            // tail scan.
            if (size > 0 && size <= 12 * 1024 * 1024) {
                val remaining = (offset + size - headBytes.size).toInt()
                val start = headBytes.size.toLong()
                val datasourceData = if (start >= 0 && remaining > 0) {
                    dataSource.readRange(path, start, remaining, true)
                } else null
                if (datasourceData != null) {
                    val combined = mp4.concat(headBytes, datasourceData)
                    return mp4.parseCover(combined)
                }
            }
            return null
        }

        val cover = mp4.parseCover(headBytes)
        if (cover != null) return cover

        if (fileSize <= 0) return null
        val types = Mp4Types
        if (types.getFourCC(path) !in types.supportedTypes) return null

        // Only the last 8 MiB are read: a 20 MiB file is read from offset 12 MiB, and a 3 MiB file
        // from offset 0.
        val maxFetch = if (fileSize <= 0) 0L else minOf(8L * 1024 * 1024, fileSize)
        val remoteData = if (fileSize > 0 && maxFetch > 0) {
            dataSource.readRange(path, fileSize - maxFetch, minOf(maxFetch, fileSize).toInt(), true)
        } else null

        return findMoov(remoteData)
    }

    private fun findMoov(data: ByteArray?): EmbeddedPicture? {
        if (data == null) return null
        val mp4 = Mp4CoverReader
        val moovIndex = BinaryHelpers.indexOfBytes("moov", data)
        // The 4-byte big-endian size sits just before the type, so a match below index 4 has no
        // room for it.
        if (moovIndex < 4) return null

        val boxOffset = moovIndex - 4
        val boxSize = BinaryHelpers.readBigEndianInt(boxOffset, data).toLong() and 0xFFFFFFFFL
        val start = moovIndex + 4
        // The size is read as unsigned, and larger sizes are clipped to the data. Example: moov at
        // 104 with size 5000 in 2000 bytes gives the range 108 to 2000.
        val end = if (boxSize >= 8 && boxSize < Long.MAX_VALUE) {
            minOf(boxOffset + boxSize, data.size.toLong()).toInt()
        } else {
            data.size
        }
        if (start >= end) return null

        return mp4.readCover(start, end, depth = 1, data)
    }

    suspend fun cacheRemoteCover(song: SongEntity): Boolean {
        val path = song.path

        if (StringUtils.isBlank(path)) return false

        val headBytes = dataSource.readRange(path, 0, 256 * 1024, singleAttempt = false) ?: return false
        if (!Mp4Types.isMp4(headBytes)) return false

        val cover = findMoovAtom(path, headBytes, song.size) ?: return false

        val imageBytes = cover.data
        val coversDir = File(context.filesDir, "remote_covers")
        if (!coversDir.exists()) coversDir.mkdirs()

        val songId = song.id

        // Unknown MIME types are still saved, with the extension img.
        val ext = when (cover.mimeType.lowercase()) {
            "image/jpeg" -> "jpg"
            "image/jpg" -> "jpg"
            "image/png" -> "png"
            "image/webp" -> "webp"
            "image/gif" -> "gif"
            "image/bmp" -> "bmp"
            else -> "img"
        }

        val coverFile = File(coversDir, "$songId.$ext")
        val tmpDir = File(context.filesDir, "remote_covers")
        if (!tmpDir.exists()) tmpDir.mkdirs()
        val tmpFile = File(tmpDir, "$songId.tmp")

        // Any exception deletes the temporary file and propagates, so the database is not updated.
        try {
            FileOutputStream(tmpFile).use { out ->
                out.write(imageBytes)
            }

            if (!tmpFile.renameTo(coverFile)) {
                FileOutputStream(coverFile).use { out ->
                    out.write(imageBytes)
                }
                tmpFile.delete()
            }
        } catch (e: Exception) {
            try { tmpFile.delete() } catch (_: Throwable) {}
            throw e
        }

        val newCoverPath = coverFile.absolutePath
        Helpers.runInTransactionWithFlags<Any?>(
            SongDatabaseAction(newCoverPath, songId, 0),
            repository.dispatcher, false, true
        )

        return true
    }
}
