package unnamed

import kotlinx.coroutines.flow.first

/** Reads the playlists: one by id, or all of them when no id is given. */
class PlayHistoryRepository(@JvmField val dao: FavoritesDao) {
    suspend fun load(playlistId: Int?): List<PlaylistEntity> =
        if (playlistId == null) dao.observeAll().first() else listOfNotNull(dao.getPlaylistById(playlistId))
}
