/*
 * Each call switches on kind once. Kinds 0 and 1 prepare a statement on the given connection and
 * step it to the end, building one row object per result. Kind 12 passes the connection on to
 * DaoStatements.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Merged lambdas chosen by kind. 0, 1 and 12 are PlaybackRepository's database reads for backup:
 * 0 the favourites with their song's title and artist, 1 the playlists, 12 the number of stored
 * chat messages. Kinds 2 (JsonFieldReaders' printer setup) and 22 (TagValue) leave no trace of
 * their body in the sources and do nothing here.
 */
class ErrorUpdater(@JvmField val kind: Byte) : (Any?) -> Any? {

    override fun invoke(target: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // The target must be a SQLiteConnection, or the cast throws. The LEFT JOINs keep a
                // favourite whose song or artist row is missing, giving a null title or name.
                val statement = (target as SQLiteConnection).prepare(
                    "SELECT f.SongId, s.Title, a.Name, f.AddedAt FROM Favorites f " +
                        "LEFT JOIN Songs s ON s.Id = f.SongId LEFT JOIN Artists a ON a.Id = s.ArtistId ORDER BY f.AddedAt"
                )
                try {
                    val result = ArrayList<AlbumItem>()
                    // step returns false after the last row, so an empty table gives an empty
                    // list.
                    while (statement.step()) {
                        result.add(
                            AlbumItem(
                                statement.getLong(0).toInt(),
                                if (statement.isNull(1)) null else statement.getText(1),
                                if (statement.isNull(2)) null else statement.getText(2),
                                statement.getLong(3)
                            )
                        )
                    }
                    return result
                } finally {
                    // Closing in finally releases the statement even when a read or a row
                    // constructor throws.
                    statement.close()
                }
            }
            1 -> {
                val statement = (target as SQLiteConnection).prepare(
                    "SELECT Id, Name, CreatedAt, UpdatedAt, SongCount, IsSystem, SortOrder FROM Playlists ORDER BY Id"
                )
                try {
                    val result = ArrayList<TrackDetailsRow>()
                    while (statement.step()) {
                        result.add(
                            TrackDetailsRow(
                                statement.getLong(0).toInt(),
                                statement.getText(1),
                                statement.getLong(2),
                                statement.getLong(3),
                                statement.getLong(4).toInt(),
                                statement.getLong(5) != 0L,
                                statement.getLong(6).toInt()
                            )
                        )
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Every kind without a branch falls to the else and returns Unit rather than null.
            12 -> return DaoStatements(0, null, 6).invoke(target)
            else -> return Unit
        }
    }
}
