package unnamed

import com.cybenor.music.kt.data.db.CybeNorDatabase

/** Local playlists on the database, and the NetEase playlist source that links are mirrored from. */
class PlaylistRepository(
    @JvmField val database: CybeNorDatabase,
    @JvmField val neteaseRepository: NeteasePlaylistRepository
) {
    suspend fun addSongs(playlistId: Int, songIds: List<Int>) {
        database.favoritesDao().addSongs(playlistId, songIds)
    }
}
