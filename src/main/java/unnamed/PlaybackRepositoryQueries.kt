package unnamed

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** PlaybackRepository's database lambdas (each runs on the connection it is invoked with). */

private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

/** Prepares [sql], binds its values with [bind] and runs it, then closes the statement. */
internal fun SQLiteConnection.execute(sql: String, bind: (SQLiteStatement) -> Unit) {
    val statement = prepare(sql)
    try {
        bind(statement)
        statement.step()
    } finally {
        statement.close()
    }
}

/** Marks the song as a favourite, added at [now] (an existing favourite takes the new time). */
class IdEmitter(@JvmField val id: Int, @JvmField val now: Long) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        (target as SQLiteConnection).execute("INSERT OR REPLACE INTO Favorites (SongId, AddedAt) VALUES (?, ?)") { statement ->
            statement.bindLong(1, id.toLong())
            statement.bindLong(2, now)
        }
        return Unit
    }
}

/**
 * Adds [number] plays of the song to its PlayHistory row, played at [now]; a song without a row
 * gets one with that count.
 */
class IdPairEmitter(@JvmField val id: Int, @JvmField val now: Long, @JvmField val number: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        val connection = target as SQLiteConnection
        connection.execute("UPDATE PlayHistory SET PlayCount = PlayCount + ?, PlayedAt = ? WHERE SongId = ?") { update ->
            update.bindLong(1, number.toLong())
            update.bindLong(2, now)
            update.bindLong(3, id.toLong())
        }
        if (getTotalChangedRows(connection) == 0) {
            connection.execute("INSERT INTO PlayHistory (SongId, PlayedAt, PlayCount) VALUES (?, ?, ?)") { insert ->
                insert.bindLong(1, id.toLong())
                insert.bindLong(2, now)
                insert.bindLong(3, number.toLong())
            }
        }
        return Unit
    }
}

/** Puts the song (kind 0, the only kind built) into the playlist ([contextId]) at [position]; a song already there is skipped. */
class MissingIdEmitter(
    @JvmField val contextId: Int,
    @JvmField val id: Int,
    @JvmField val position: Int,
    @JvmField val kind: Byte
) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        (target as SQLiteConnection).execute("INSERT OR IGNORE INTO PlaylistSongs(PlaylistId, SongId, Position) VALUES (?, ?, ?)") { statement ->
            statement.bindLong(1, contextId.toLong())
            statement.bindLong(2, id.toLong())
            statement.bindLong(3, position.toLong())
        }
        return Unit
    }
}

/**
 * Stores restored artist metadata (name, gender, birthday, region, description): the artist of
 * that name takes it, or a new artist row is made.
 */
class InsertEntry(
    @JvmField val title: String,
    @JvmField val artist: String?,
    @JvmField val album: String?,
    @JvmField val releaseType: String?,
    @JvmField val metadata: String?
) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        val connection = target as SQLiteConnection
        connection.execute("UPDATE Artists SET Gender = ?, Birthday = ?, Region = ?, Description = ? WHERE Name = ?", ::bindDetails)
        if (getTotalChangedRows(connection) == 0) {
            connection.execute("INSERT INTO Artists (Gender, Birthday, Region, Description, Name) VALUES (?, ?, ?, ?, ?)", ::bindDetails)
        }
        return Unit
    }

    private fun bindDetails(statement: SQLiteStatement) {
        listOf(artist, album, releaseType, metadata).forEachIndexed { index, value ->
            if (value == null) statement.bindNull(index + 1) else statement.bindText(index + 1, value)
        }
        statement.bindText(5, title)
    }
}

/**
 * Kinds 24 to 29 of the backup reads: 24 artist metadata, 25 clears the stored chat, 26 the songs
 * (title, artist, id), 27 the artist names, 28 the playlist songs, 29 the play history.
 */
class LoaderLambda(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        val connection = target as SQLiteConnection
        val sql = when (kind.toInt()) {
            24 -> "SELECT Name, Gender, Birthday, Region, Description FROM Artists ORDER BY Id"
            25 -> "DELETE FROM ChatMessageRecord"
            26 -> "SELECT s.Title, COALESCE(a.Name, ''), s.Id FROM Songs s LEFT JOIN Artists a ON a.Id = s.ArtistId ORDER BY s.Id"
            27 -> "SELECT Name FROM Artists ORDER BY Id"
            28 -> "SELECT ps.PlaylistId, ps.SongId, s.Title, a.Name, ps.Position FROM PlaylistSongs ps " +
                "LEFT JOIN Songs s ON s.Id = ps.SongId LEFT JOIN Artists a ON a.Id = s.ArtistId ORDER BY ps.PlaylistId, ps.Position"
            else -> "SELECT h.SongId, s.Title, a.Name, h.PlayCount, h.PlayedAt FROM PlayHistory h " +
                "LEFT JOIN Songs s ON s.Id = h.SongId LEFT JOIN Artists a ON a.Id = s.ArtistId ORDER BY h.PlayedAt DESC"
        }
        val statement = connection.prepare(sql)
        try {
            if (kind.toInt() == 25) {
                statement.step()
                return Unit
            }
            val result = ArrayList<Any>()
            while (statement.step()) {
                result.add(
                    when (kind.toInt()) {
                        24 -> SongEntry(statement.getText(0), statement.textOrNull(1), statement.textOrNull(2), statement.textOrNull(3), statement.textOrNull(4))
                        26 -> ArtistBioRow(statement.getText(0), statement.getText(1), statement.getLong(2).toInt())
                        27 -> statement.getText(0)
                        28 -> RemoteTrackRow(
                            statement.getLong(0).toInt(), statement.getLong(1).toInt(),
                            statement.textOrNull(2), statement.textOrNull(3), statement.getLong(4).toInt()
                        )
                        else -> TrackStatsRow(
                            statement.getLong(0).toInt(), statement.textOrNull(1), statement.textOrNull(2),
                            statement.getLong(3).toInt(), statement.getLong(4)
                        )
                    }
                )
            }
            return result
        } finally {
            statement.close()
        }
    }
}
