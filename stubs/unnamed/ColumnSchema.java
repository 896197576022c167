// Stand-in for Room's TableInfo.Column, written for this program.
package unnamed;

public class ColumnSchema {
    public final int primaryKeyPosition;
    /** Where the column came from: 2 means read from the database. */
    public final int createdFrom;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;

    public ColumnSchema(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
    }
}
