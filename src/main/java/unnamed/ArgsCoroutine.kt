/*
 * Sorts and filters a song list in stages, then passes the result to the transform. Arguments come
 * by fixed position: songs, sort order, query, filter mode, descending flag, an optional
 * allowed-ID set and scan options. Each stage replaces result with a new list, so later stages
 * only see what earlier ones kept.
 */
package unnamed

suspend fun argsCoroutine(transform: Transform, args: Array<kotlin.Any?>) {
    // Each unchecked cast fails if its array position holds another type, before any filtering
    // starts.
    val songs = args[0] as List<SongEntity2>
    val sortOrder = args[1] as SortOrder
    val query = args[2] as String
    val filterMode = args[3] as LibraryFilterMode
    val descending = args[4] as Boolean
    val allowedIds = args[5] as Set<Int>?
    val options = args[6] as ScanOptions
    var result = StringResources.filterAndSort(songs, sortOrder, query, descending, SortDefaults.DEFAULT)
    // A null set skips this stage, and so does an empty result; songs with media type 0 or 3 pass
    // whatever the set holds.
    if (allowedIds != null && result.isNotEmpty()) {
        val filtered = ArrayList<SongEntity2>()
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val song = iterator.next()
            val type = song.mediaType
            val contains =
                if (type == 0 || type == 3) true else allowedIds.contains(song.filePath)
            if (contains) filtered.add(song)
        }
        result = filtered
    }
    if (filterMode != LibraryFilterMode.All) {
        val filtered = ArrayList<SongEntity2>()
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val song = iterator.next()
            val type = song.mediaType
            val ordinal = filterMode.ordinal
            // Ordinal 0 keeps every song, 1 keeps only media type 0, 2 keeps all but media type 0,
            // and any other ordinal throws; e.g. under ordinal 2 a type-0 song hits continue and
            // is dropped.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) throw NoWhenBranchMatchedException()
                    if (type == 0) continue
                }
                else if (type != 0) continue
            }
            filtered.add(song)
        }
        result = filtered
    }
    // Runs for every mode except Local, including All, and keeps only songs whose type is neither
    // 0 nor 3 and whose filePath equals options.folderId.
    if (filterMode != LibraryFilterMode.Local) {
        val filtered = ArrayList<SongEntity2>()
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            val song = iterator.next()
            val filePath = song.filePath
            val type = song.mediaType
            if (type != 0 && type != 3 && filePath == options.folderId) filtered.add(song)
        }
        result = filtered
    }
    transform.apply(result)
}
