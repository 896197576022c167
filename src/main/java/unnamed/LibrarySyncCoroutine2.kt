/*
 * Reconciles a scan with the stored library and returns counts of what changed. It first loads
 * stored songs by path, artist IDs by name and album IDs by (title, artistId). It then inserts
 * missing artists, then missing albums, because album keys need artist IDs and songs need both.
 * Next it builds one SongEntity per scan entry with a known artist: it inserts new songs, saves
 * existing ones and writes artist links. Last, it deletes stored songs whose paths are absent from
 * a non-empty scan. Reads pass flags (true, false) and writes pass (false, true).
 */
package unnamed

suspend fun librarySyncCoroutine2(session: AccountSession, scan: ScanResults): ScanSummary {
    val repository = session.repository
    val dispatcher = repository.dispatcher

    // Keyed by filePath, so the song read later for a duplicate path replaces the earlier one.
    val existing = LinkedHashMap<String, SongEntity>()
    val songs: List<SongEntity> = Helpers.runInTransactionWithFlags(QueryDispatcher(24), dispatcher, true, false)
    for (song in songs) {
        existing[song.filePath] = song
    }

    val countRows: List<ArtistRecord> = Helpers.runInTransactionWithFlags(QueryDispatcher(20), dispatcher, true, false)
    val ranks = LinkedHashMap<String, Int>()
    // Maps artist name to ID; newly inserted artists are added further down so later loops can
    // look them up.
    for (row in countRows) ranks[row.name] = row.id

    val scanRows: List<AlbumRecord> = Helpers.runInTransactionWithFlags(QueryDispatcher(21), dispatcher, true, false)
    val keyedMap = LinkedHashMap<Pair<String, Int>, Int>()
    for (row in scanRows) keyedMap[Pair(row.title, row.artistId)] = row.id
    // Album ID by (title, artistId); this copy also gains newly inserted albums.
    val keyedRanks = LinkedHashMap(keyedMap)

    // Artists that appear in the scan but are not stored yet
    val keyedSet = LinkedHashSet<String>()
    // Uses the same normalization as the later loops so lookups match; e.g. two entries whose
    // artists normalize to one name yield a single insert, because the set removes duplicates.
    val normalized = ArrayList<String>(scan.size)
    for (entry in scan) normalized.add(AudioFileUtils.normalizeArtist(entry.artist))
    val newNames = normalized.size
    var index = 0
    while (index < newNames) {
        val name = normalized[index++]
        if (!ranks.containsKey(name)) keyedSet.add(name)
    }
    val newSongs = ArrayList<ArtistEntity>(keyedSet.size)
    for (name in keyedSet) newSongs.add(ArtistEntity(name))

    val artistIds: List<Long> =
        if (newSongs.isEmpty()) emptyList()
        else Helpers.runInTransactionWithFlags(InsertListQuery(repository, newSongs, 1), dispatcher, false, true)
    // Pairs returned IDs with newSongs by position, so the insert must return IDs in input order;
    // toInt narrows each Long.
    artistIds.forEachIndexed { position, value ->
        val longValue = value.toLong()
        ranks[newSongs[position].name] = longValue.toInt()
    }

    // Albums that appear in the scan but are not stored yet
    val orphanMap = LinkedHashMap<Pair<String, Int>, AlbumEntity>()
    for (entry in scan) {
        val name = AudioFileUtils.normalizeArtist(entry.artist)
        // Entries whose normalized artist has no ID are skipped here and in the song loop.
        val rank = ranks[name]
        if (rank != null) {
            val intValue = rank
            var album = entry.album
            // A blank album gets a fixed placeholder title; the song loop applies the same
            // placeholder so the keys match.
            if (album.isBlank()) album = "\u672a\u77e5\u4e13\u8f91"
            val key = Pair(album, intValue)
            // Checking both maps inserts each (album, artistId) once, and the first entry's year
            // is kept.
            if (!keyedRanks.containsKey(key) && !orphanMap.containsKey(key)) {
                val year = entry.year
                orphanMap[key] = AlbumEntity(title = album, name = album, artist = name, year = year, artistId = intValue, releaseYear = year)
            }
        }
    }
    val orphans = orphanMap.values.toList()

    val albumIds: List<Long> =
        if (orphans.isEmpty()) emptyList()
        else Helpers.runInTransactionWithFlags(InsertListQuery(repository, orphans, 2), dispatcher, false, true)
    albumIds.forEachIndexed { position, value ->
        val longValue = value.toLong()
        val update = orphans[position]
        // Keyed by name, which was set equal to title above, so lookups by (album, artistId) find
        // the new ID.
        keyedRanks[Pair(update.name, update.artistId)] = longValue.toInt()
    }

    val inserted = ArrayList<SongEntity>()
    val removed = ArrayList<SongEntity>()
    val updates = ArrayList<SongArtistEntity>()
    for (entry in scan) {
        val path = entry.path
        val name = AudioFileUtils.normalizeArtist(entry.artist)
        val rank = ranks[name]
        if (rank != null) {
            val intValue = rank
            var album = entry.album
            if (album.isBlank()) album = "\u672a\u77e5\u4e13\u8f91"
            val keyedRank = keyedRanks[Pair(album, intValue)]
            // An album with no ID falls back to 0.
            val albumId = keyedRank ?: 0
            val existingSong = existing[path]
            val songId = existingSong?.id ?: 0
            var title = entry.title
            if (title.isBlank()) {
                // Fall back to the file name without its extension
                val fileName = path.substringAfterLast('/', path)
                title = fileName.substringBeforeLast('.', fileName)
                if (title.length == 0) title = path
            }
            // E.g. 185500 ms becomes 185 s; negative values clamp to 0 and very large ones to Int
            // max.
            val duration = (entry.durationMs / 1000L).coerceIn(0L, 2147483647L).toInt()
            val fileLength = entry.size
            val bitrate = entry.bitrateKbps
            val trackNumber = entry.trackNumber
            val year = entry.year
            val genre = entry.genre
            // Stored songs keep their add date, cover and lyrics paths; new songs get the current
            // epoch seconds.
            val dateAdded = existingSong?.dateAdded ?: (System.currentTimeMillis() / 1000L)
            val dateModified = entry.dateModified
            val lyricsPath = existingSong?.lyricsPath
            val coverPath = existingSong?.coverPath
            val mediaStoreId = entry.mediaStoreId
            val song = SongEntity(
                songId,
                title,
                intValue,
                albumId,
                duration,
                path,
                fileLength,
                bitrate,
                trackNumber,
                year,
                genre,
                dateAdded,
                dateModified,
                coverPath,
                lyricsPath,
                0,
                0,
                mediaStoreId = mediaStoreId,
            )
            // New songs go to inserted; stored ones go to removed, which is later passed to
            // saveAll, and they also get an artist link here.
            if (existingSong == null) inserted.add(song) else removed.add(song)
            if (existingSong != null) updates.add(SongArtistEntity(song.id, intValue))
        }
    }

    val songIds: List<Long> =
        if (inserted.isEmpty()) emptyList()
        else Helpers.runInTransactionWithFlags(InsertListQuery(repository, inserted, 0), dispatcher, false, true)
    // zip stops at the shorter list; each new song's returned ID is linked to its artist.
    for (pair in inserted.zip(songIds)) {
        val songRecord = pair.first
        val longValue = pair.second.toLong()
        updates.add(SongArtistEntity(longValue.toInt(), songRecord.artistId))
    }
    if (updates.isNotEmpty()) {
        Helpers.runInTransactionWithFlags<Any?>(InsertListQuery(repository, updates, 3), dispatcher, false, true)
    }
    if (removed.isNotEmpty()) repository.saveAll(removed)

    // Stored songs whose files are no longer in the scan
    val paths = HashSet<String>()
    for (entry in scan) paths.add(entry.path)
    val existingPaths = existing.values.map { it.filePath }
    val deletedPaths =
        if (scan.isEmpty()) emptyList()
        else {
            val result = ArrayList<String>()
            for (p in existingPaths) if (!paths.contains(p)) result.add(p)
            result
        }

    // Returning early skips both the delete and the QueryDispatcher(23) step.
    if (deletedPaths.isEmpty()) {
        return ScanSummary(scan.size, inserted.size, removed.size, deletedPaths.size, ranks.size, keyedRanks.size, 0L)
    }

    // Adds one placeholder per path, e.g. three paths give "IN (?,?,?)", and the paths are passed
    // separately as values.
    val builder = StringBuilder("DELETE FROM Songs WHERE FilePath IN (")
    val count = deletedPaths.size
    for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) builder.append(",")
    }
    val sql = builder.append(")").toString()
    Helpers.runInTransactionWithFlags<Any?>(LambdaDispatcher(sql, deletedPaths, 0), dispatcher, false, true)

    Helpers.runInTransactionWithFlags<Any?>(QueryDispatcher(23), dispatcher, false, true)

    // removed.size counts stored songs that were saved again; the last two counts include newly
    // inserted artists and albums.
    return ScanSummary(scan.size, inserted.size, removed.size, deletedPaths.size, ranks.size, keyedRanks.size, 0L)
}
