/*
 * A minimal prepared-statement contract for binding, stepping and reading columns; readBoolean
 * treats column 0 as true when its long value is nonzero, so 2 reads as true.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
   void bindLong(int index, long value);

   void bindNull(int index);

   void bindText(int index, String value);

   void clearBindings();

   int getColumnCount();

   String getColumnName(int index);

   long getLong(int index);

   String getText(int index);

   boolean isNull(int index);

   void reset();

   boolean step();

   default boolean readBoolean() {
      return this.getLong(0) != 0L;
   }
}
