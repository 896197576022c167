/*
 * Runs one SQL update on a SQLite connection, setting the IsEnabled column of the connection
 * profile with this Id to 1 or 0.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Turns one connection profile on or off. */
public final class ConnectBlock implements Function1 {
    public final boolean enable;
    public final int id;

    public ConnectBlock(boolean enable, int id) {
        this.enable = enable;
        this.id = id;
    }

    @Override
    public final Object invoke(Object target) {
        SQLiteStatement stmt = ((SQLiteConnection) target).prepare("UPDATE ConnectionProfiles SET IsEnabled = ? WHERE Id = ?");
        try {
            // SQLite has no boolean type, so the flag is stored as 1 for on and 0 for off.
            stmt.bindLong(1, this.enable ? 1L : 0L);
            stmt.bindLong(2, this.id);
            stmt.step();
            return Unit.INSTANCE;
        } finally {
            // Runs in finally, so the statement is released even when binding or stepping throws.
            stmt.close();
        }
    }
}
