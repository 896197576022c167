// Stand-in for the tail of Room's EntityInsertAdapter.insert: nothing is left to do on the
// connection once the statement has stepped and closed.
package unnamed;

public final class StatementSupport {
    private StatementSupport() {
    }

    public static void finishInsert(DatabaseConnection connection) {
    }
}
