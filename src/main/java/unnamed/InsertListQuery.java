package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Inserts a list of rows through one of the library DAO's insert adapters, chosen by kind: 0 songs,
 * 1 artists, 2 albums (these three return the new row ids in list order), 3 song-artist links.
 */
public final class InsertListQuery implements Function1 {
    public final byte kind;
    public final LibraryDao dao;
    public final List rows;

    public InsertListQuery(LibraryDao dao, List rows, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        switch (this.kind) {
            case 0:
                return this.dao.dailySummaries.insertAndReturnIdsList(connection, this.rows);
            case 1:
                return this.dao.playlistStore.insertAndReturnIdsList(connection, this.rows);
            case 2:
                return this.dao.sessionStore.insertAndReturnIdsList(connection, this.rows);
            default:
                this.dao.songArtistStore.insert(connection, (Iterable) this.rows);
                return Unit.INSTANCE;
        }
    }
}
