package unnamed;

import com.cybenor.music.kt.data.db.CybeNorDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Builds the DAO of one accessor of the database on first use; kind picks which one, in the order
 * of the accessors: 0 library, 1 playlists, 2 connection profiles, 3 chat messages, 4 backup.
 */
public final class DaoFactory implements Function0 {
    public final byte kind;
    public final CybeNorDatabase database;

    public DaoFactory(CybeNorDatabase database, byte kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LibraryDao(this.database);
            case 1:
                return new FavoritesDao(this.database);
            case 2:
                return new PlayHistoryDao(this.database);
            case 3:
                return new LyricsDao(this.database);
            default:
                return new PlaylistDao(this.database);
        }
    }
}
