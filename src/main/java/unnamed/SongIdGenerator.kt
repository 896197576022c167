/*
 * Finds a free ezid by probing candidate names through a transaction helper; generate adapts a
 * PlaylistRepository to the DAO-based call.
 */
package unnamed

import com.cybenor.music.kt.data.db.CybeNorDatabase

class SongIdGenerator(val database: CybeNorDatabase, val neteaseRepository: NeteasePlaylistRepository) {
    /**
     * 提供不重复的 ezid。
     * @param name 基础 ezid
     */
    suspend fun generateUniqueId(playlistDao: PlaylistDao, name: String): String {
        // The trimmed name is tried first, then the name combined with 2 up to 99, and a candidate
        // is taken when the lookup returns null. After these 99 lookups, probing stops and the
        // result gets the current milliseconds modulo 1000 (0 to 999), which is not looked up.
        var baseEzid = name.trim()
        if (baseEzid.isEmpty()) baseEzid = ""
        var candidate = baseEzid
        var index = 2
        while (true) {
            if ((Helpers.runInTransactionWithFlags<Any?>(ActionDispatcher2(candidate, 8), playlistDao.coroutineContext, true, false)) == null) {
                return candidate
            }
            if (index >= 100) {
                return (baseEzid + "" + (System.currentTimeMillis() % 1000L) + "")
            }
            candidate = baseEzid + "" + index + ""
            index++
        }
    }

    /** generateUniqueId on the playlists of a PlaylistRepository's database, as the import calls it. */
    suspend fun generate(playlists: PlaylistRepository, name: String): String =
        generateUniqueId(PlaylistDao(playlists.database), name)
}
