/*
 * Runs one statement on the connection it is invoked with: kind 0 saves the SyncConfig held in
 * argument and returns its row id, and any other kind reads every ConnectionProfiles row into
 * SyncConfig objects. The write and the read mirror each other column by column. The protocol is
 * stored as the SourceType ordinal, booleans as 1 or 0, and absent optional strings as SQL NULL,
 * and the read maps each one back. Each prepared statement is closed in a finally block before the
 * method returns or throws.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Statements on ConnectionProfiles, chosen by kind: 0 inserts or replaces the profile in argument
 * and returns its row id, 24 reads every profile ordered by Id.
 */
public final class ProfileQuery implements Function1 {
    public final int kind;
    /**
     * The SyncConfig to save for kind 0, which casts it and reads its fields; the one-argument
     * constructor leaves it null, which suits only the read.
     */
    public final Object argument;

    public ProfileQuery(int kind) {
        this(null, kind);
    }

    public ProfileQuery(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object target) {
        SQLiteConnection db = (SQLiteConnection) target;
        switch (this.kind) {
            case 0: {
                SyncConfig config = (SyncConfig) this.argument;
                // Id 0 lets SQLite assign a new id; any other id replaces that row.
                SQLiteStatement stmt = db.prepare("INSERT OR REPLACE INTO `ConnectionProfiles` (`Id`,`Name`,`Protocol`,`Host`,`Port`,`UserName`,`Password`,`BasePath`,`IsEnabled`,`ApiVersion`,`ClientName`,`UseHttps`,`DomainName`,`ShareName`,`ServerType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                try {
                    stmt.bindLong(1, config.id);
                    stmt.bindText(2, config.name);
                    // Stores the enum ordinal, so reordering or inserting SourceType constants
                    // changes what existing rows read back as.
                    stmt.bindLong(3, config.type.ordinal());
                    stmt.bindText(4, config.host);
                    stmt.bindLong(5, config.port);
                    stmt.bindText(6, config.username);
                    stmt.bindText(7, config.password);
                    stmt.bindText(8, config.remotePath);
                    // Booleans go in as 1 or 0; the read path treats any non-zero value as true.
                    stmt.bindLong(9, config.enabled ? 1L : 0L);
                    // Optional strings go through bindNullable so that a null stays SQL NULL and
                    // reads back as null.
                    bindNullable(stmt, 10, config.apiVersion);
                    bindNullable(stmt, 11, config.clientName);
                    stmt.bindLong(12, config.useHttps ? 1L : 0L);
                    bindNullable(stmt, 13, config.domain);
                    bindNullable(stmt, 14, config.share);
                    stmt.bindLong(15, config.serverType);
                    stmt.step();
                } finally {
                    stmt.close();
                }
                // Read after the statement closes but on the same connection, so it reports the
                // rowid this insert wrote, including the one SQLite picked when Id was 0.
                return SQLiteConnectionUtil.getLastInsertedRowId(db);
            }
            // Any kind other than 0 lands here, so kind 24 and any unknown kind both read the
            // whole table.
            default: {
                SQLiteStatement stmt = db.prepare("SELECT * FROM ConnectionProfiles ORDER BY Id");
                try {
                    // All column lookups run before the first step, so a missing column throws
                    // even when the table is empty.
                    int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Id");
                    int nameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Name");
                    int protocolIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Protocol");
                    int hostIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Host");
                    int portIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Port");
                    int userIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "UserName");
                    int passwordIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Password");
                    int pathIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "BasePath");
                    int enabledIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "IsEnabled");
                    int apiIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ApiVersion");
                    int clientIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ClientName");
                    int httpsIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "UseHttps");
                    int domainIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "DomainName");
                    int shareIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ShareName");
                    int typeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ServerType");
                    // Taken once outside the loop; a stored ordinal of -1, or one equal to
                    // protocols.length, falls outside this array.
                    SourceType[] protocols = SourceType.values();
                    List<SyncConfig> result = new ArrayList<>();
                    while (stmt.step()) {
                        // The cast keeps only the low 32 bits of the stored value, as do the casts
                        // of Id, Port and ServerType below.
                        int protocol = (int) stmt.getLong(protocolIdx);
                        // An unknown protocol ordinal reads as WebDAV.
                        SourceType type = protocol >= 0 && protocol < protocols.length ? protocols[protocol] : SourceType.WebDAV;
                        result.add(new SyncConfig((int) stmt.getLong(idIdx), stmt.getText(nameIdx), type,
                                stmt.getText(hostIdx), (int) stmt.getLong(portIdx), stmt.getText(userIdx),
                                stmt.getText(passwordIdx), stmt.getText(pathIdx), stmt.getLong(enabledIdx) != 0L,
                                stmt.isNull(apiIdx) ? null : stmt.getText(apiIdx),
                                stmt.isNull(clientIdx) ? null : stmt.getText(clientIdx),
                                stmt.getLong(httpsIdx) != 0L,
                                stmt.isNull(domainIdx) ? null : stmt.getText(domainIdx),
                                stmt.isNull(shareIdx) ? null : stmt.getText(shareIdx),
                                (int) stmt.getLong(typeIdx)));
                    }
                    // An empty table gives an empty list.
                    return result;
                } finally {
                    stmt.close();
                }
            }
        }
    }

    /**
     * Keeps nulls as SQL NULL rather than text, so the isNull checks in the read path see them.
     */
    private static void bindNullable(SQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindText(index, value);
        }
    }
}
