/*
 * Reads one page of history rows from the owner's historyDao and maps each row to a HistoryRecord,
 * copying id, trackId and timestamp.
 */
package unnamed

class TrackListLoader(
    private val owner: HistoryRepository,
) {
    suspend fun load(offset: Int, limit: Int): List<HistoryRecord> {
        return owner.historyDao.getPage(offset, limit).map { entity ->
            HistoryRecord(
                id = entity.id,
                title = entity.trackId,
                artist = entity.timestamp,
            )
        }
    }
}
