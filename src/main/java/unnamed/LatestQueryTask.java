package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Library queries as R8 merged them, run on a SQLiteConnection: kind 8 lists the 20 most recently
 * added local songs (the same statement as SongQueryTask kind 13).
 */
public final class LatestQueryTask implements Function1 {
    public final byte kind;

    public LatestQueryTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object conn) {
        switch (kind) {
            case 8:
                return new SongQueryTask((byte) 13).invoke(conn);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
