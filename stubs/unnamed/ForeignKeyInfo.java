// Stand-in for Room's TableInfo.ForeignKey, written for this program.
package unnamed;

import java.util.List;

/**
 * Unlike Room's ForeignKey, this stub has no equals, so comparison is by identity.
 */
public class ForeignKeyInfo {
    public final String referenceTable;
    public final String onDelete;
    public final String onUpdate;
    public final List columnNames;
    public final List referenceColumnNames;

    public ForeignKeyInfo(String referenceTable, String onDelete, String onUpdate, List columnNames, List referenceColumnNames) {
        this.referenceTable = referenceTable;
        this.onDelete = onDelete;
        this.onUpdate = onUpdate;
        this.columnNames = columnNames;
        this.referenceColumnNames = referenceColumnNames;
    }
}
