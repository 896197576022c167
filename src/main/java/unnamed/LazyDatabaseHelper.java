/*
 * Database opener that delays creating its SqliteHelper until the helper is first needed, through
 * a LazyValue fed by a HelperFactory. Close and the write-ahead-logging setter check whether the
 * helper exists yet, so neither call creates it.
 */
package unnamed;

import android.content.Context;

public final class LazyDatabaseHelper implements Marker {
   public final Context context;
   public final String databaseName;
   public final DatabaseCallback callback;
   public final LazyValue helper;
   public boolean writeAheadLogging;

   public LazyDatabaseHelper(Context context, String databaseName, DatabaseCallback callback) {
      super();
      this.context = context;
      this.databaseName = databaseName;
      this.callback = callback;
      HelperFactory factory = new HelperFactory(this, (byte)20);
      this.helper = new LazyValue(factory);
   }

   @Override
   public final void close() {
      // only close when the helper has already been created
      if (this.helper.current != TagValue.tagEleven) {
         ((SqliteHelper)this.helper.getValue()).close();
      }
   }

   @Override
   public final String getDatabaseName() {
      return this.databaseName;
   }

   @Override
   public final SqliteDb getWritableDatabase() {
      // The first call here creates the helper, if nothing has created it yet.
      return ((SqliteHelper)this.helper.getValue()).openDatabase(true);
   }

   @Override
   public final void setWriteAheadLoggingEnabled(boolean enabled) {
      // The check avoids creating the helper just to pass on the flag; the flag is stored in the
      // field either way.
      if (this.helper.current != TagValue.tagEleven) {
         ((SqliteHelper)this.helper.getValue()).setWriteAheadLoggingEnabled(enabled);
      }

      this.writeAheadLogging = enabled;
   }
}
