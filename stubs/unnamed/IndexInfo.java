// Stand-in for Room's TableInfo.Index, written for this program: the indexed columns in key order,
// each with its order ("ASC" or "DESC").
package unnamed;

import java.util.List;

public class IndexInfo {
    public final String name;
    public final boolean unique;
    public final List columns;
    public final List orders;

    public IndexInfo(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }
}
