/*
 * Collects audio tracks on the IO dispatcher from up to two sources that preferences switch on,
 * the MediaStore query and the SAF scanner, and merges them into one list. That list is handed to
 * applyScan inside a single Room transaction, and its stats become the ScanResult. One start time
 * covers the whole call: the first timing log measures only the queries, while the returned
 * elapsed time also includes the database write. The song total is read after the transaction
 * commits.
 */
package unnamed

import android.provider.MediaStore
import android.util.Log
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val LOG_TAG = "LibraryScan"

/**
 * 本地媒体库扫描：按设置从 MediaStore 和 SAF 目录查询音频文件，在事务中写入数据库并返回扫描统计。
 */
suspend fun LibraryRepository.scanLibrary(): ScanResult = withContext(Dispatchers.IO) {
    val startTime = System.currentTimeMillis()
    // The defaults here (MediaStore on, SAF off) match the reads below; if they differ, the log
    // reports a mode other than the one scanned.
    val startMessage = "start mediaStore=${settings.prefs.getBoolean("use_media_store", true)} saf=${settings.prefs.getBoolean("use_saf_scan", false)}"
    Log.d(LOG_TAG, startMessage)
    AppLogger.log(LogLevel.Debug, LOG_TAG, startMessage)

    // MediaStore tracks are added first and SAF tracks after them, with no deduplication at this
    // point.
    val allTracks = buildList<ScannedTrack> {
        if (settings.prefs.getBoolean("use_media_store", true)) {
            // 策略 1: MediaStore 查询
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.BITRATE,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.GENRE,
                MediaStore.Audio.Media.DATE_MODIFIED,
            )

            // Only rows flagged as music are queried, so audio rows with IS_MUSIC 0 are left out.
            val selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0"
            val sortOrder = "${MediaStore.Audio.Media.TITLE} ASC"

            val cursor = this@scanLibrary.context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, selection, null, sortOrder
            )

            // A null cursor adds an empty list instead of failing, and use closes the cursor even
            // if reading throws.
            val mediaStoreTracks = cursor?.use {
                // Column indices are resolved once, before the loop; a missing column throws and
                // aborts the whole scan.
                val idCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val titleCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
                val artistCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
                val albumCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
                val durCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val sizeCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                val bitrateCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.BITRATE)
                val trackCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK)
                val yearCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR)
                val genreCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.GENRE)
                val dateCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)

                // The cursor count only presizes the list; rows skipped below make the list
                // shorter.
                buildList<ScannedTrack>(it.count) {
                    while (it.moveToNext()) {
                        // Rows with a null duration are dropped and never reach applyScan.
                        if (it.isNull(durCol)) continue

                        val title = it.getString(titleCol) ?: ""
                        // The artist stays null rather than empty; the title is parsed only when
                        // normalizeArtist maps that artist to the unknown-artist label.
                        val artist = if (it.isNull(artistCol)) null else it.getString(artistCol)

                        // 艺术家未知时尝试从标题中解析出艺术家和标题
                        val parsed = if (artist.normalizeArtist() == "未知艺术家") title.parseArtistTitle() else null

                        // The URI is built from the row id, e.g. id 42 gives a URI ending in /42.
                        val contentUri = "content://media/external/audio/media/${it.getLong(idCol)}"

                        // The parsed pair replaces the artist and title only when parsing returned
                        // one. The bitrate goes from bits per second to kbps by integer division,
                        // e.g. 320000 becomes 320 and 999 becomes 0, while zero or negative values
                        // stay 0.
                        add(ScannedTrack(
                            contentUri,
                            it.getLong(idCol),
                            parsed?.second ?: title,
                            parsed?.first ?: artist,
                            it.getString(albumCol) ?: "",
                            it.getLong(durCol),
                            it.getLong(sizeCol),
                            it.getInt(bitrateCol).let { bitrate -> if (bitrate <= 0) 0 else bitrate / 1000 },
                            it.getInt(trackCol),
                            it.getInt(yearCol),
                            if (it.isNull(genreCol)) null else it.getString(genreCol),
                            it.getLong(dateCol),
                        ))
                    }
                }
            } ?: emptyList()
            addAll(mediaStoreTracks)
        }

        // 策略 2: SAF 目录扫描
        if (settings.prefs.getBoolean("use_saf_scan", false)) {
            // The directory list is read from settings at call time.
            addAll(safScanner.scan(settings.safDirectories()))
        }
    }

    // This duration covers only the queries, not the write.
    val queryMessage = "queried ${allTracks.size} tracks in ${System.currentTimeMillis() - startTime}ms"
    Log.d(LOG_TAG, queryMessage)
    AppLogger.log(LogLevel.Debug, LOG_TAG, queryMessage)

    // 在事务中将扫描结果写入数据库
    val stats = db.withTransaction { applyScan(allTracks) }

    // Because this measurement spans the queries and the transaction, it is never shorter than the
    // queried time logged above.
    val elapsed = System.currentTimeMillis() - startTime
    // The count is read after the commit, so it reflects the stored library, not just this scan.
    val totalSongs = songDao.getSongCount()

    AppLogger.i("CybeNorLibrary", "scan done scanned=${stats.scanned} inserted=${stats.inserted} updated=${stats.updated} removed=${stats.removed} artists=${stats.artists} albums=${stats.albums} elapsed=${elapsed}ms totalSongs=$totalSongs")

    // totalSongs is only logged; the result carries applyScan's counts plus elapsed.
    ScanResult(
        stats.scanned,
        stats.inserted,
        stats.updated,
        stats.removed,
        stats.artists,
        stats.albums,
        elapsed,
    )
}
