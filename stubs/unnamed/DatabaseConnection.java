// Stand-in for androidx.sqlite's SQLiteConnection as the first commit's copies call it: a
// connection that prepares statements and closes.
package unnamed;

public interface DatabaseConnection extends AutoCloseable {
    SqliteStatement prepareStatement(String sql);

    /** prepare, the name Room's copied table reader calls. */
    default SqliteStatement prepare(String sql) {
        return prepareStatement(sql);
    }

    @Override
    void close();
}
