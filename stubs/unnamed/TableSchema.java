// Stand-in for Room's TableInfo, written for this program: a table's columns, foreign keys and
// indices as read from the database (indices null when they could not be read).
package unnamed;

import java.util.Map;

public class TableSchema {
    public final String name;
    public final Map columns;
    public final KeyList foreignKeys;
    public final KeyList indices;

    public TableSchema(String name, Map columns, KeyList foreignKeys, KeyList indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }
}
