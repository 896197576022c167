/*
 * Immutable pair of row and column counts with value equality, hashing and a readable toString.
 */
package unnamed;

public final class CollectionInfo {
    public final int rowCount;
    public final int columnCount;

    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CollectionInfo)) {
            return false;
        } else {
            CollectionInfo info = (CollectionInfo)other;
            if (this.rowCount != info.rowCount) {
                return false;
            } else {
                return this.columnCount == info.columnCount;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is 31 * rowCount + columnCount: 2
        // rows and 3 columns give 65. Equal infos always hash alike, because equals compares the
        // same two fields.
        return Integer.hashCode(this.rowCount) * 31 + Integer.hashCode(this.columnCount);
    }

    @Override
    public final String toString() {
        return StringConcat.concatInts(this.rowCount, this.columnCount, "CollectionInfo(rowCount=", ", columnCount=", ")");
    }
}
