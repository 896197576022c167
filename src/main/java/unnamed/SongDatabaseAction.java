/*
 * Runs one prepared statement on a SQLite connection, chosen by operation. Operation 0 sets a
 * song's CoverArtPath, 1 looks up an album id by title and artist id, and any other value sets a
 * song's LyricsPath. text and id fill the two parameters in each case. Every statement is closed
 * in a finally block, and any throwable is rethrown unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class SongDatabaseAction implements Function1 {
   public final byte operation;
   public final String text;
   public final int id;

   public SongDatabaseAction(String text, int id, byte operation) {
      this.operation = operation;
      this.text = text;
      this.id = id;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         byte operation = this.operation;
         Unit unit = Unit.INSTANCE;
         int id = this.id;
         String text = this.text;
         SQLiteConnection connection = (SQLiteConnection)arg;
         switch(operation) {
         case 0:
            connection.getClass();
            SQLiteStatement statement = connection.prepare("UPDATE Songs SET CoverArtPath = ? WHERE Id = ?");

            try {
               // A null path is bound as SQL NULL, which clears the cover art column.
               if (text == null) {
                  statement.bindNull(1);
               } else {
                  statement.bindText(1, text);
               }

               statement.bindLong(2, (long)id);
               statement.step();
               return unit;
            } finally {
               statement.close();
            }
         case 1:
            connection.getClass();
            statement = connection.prepare("SELECT Id FROM Albums WHERE Title = ? AND ArtistId = ? LIMIT 1");

            try {
               statement.bindText(1, text);
               statement.bindLong(2, (long)id);
               Integer albumId;
               // Returns null both when no row matches and when the Id column is null; the long
               // value is narrowed to int.
               if (statement.step() && !statement.isNull(0)) {
                  albumId = (int)statement.getLong(0);
               } else {
                  albumId = null;
               }

               return albumId;
            } finally {
               statement.close();
            }
         default:
            connection.getClass();
            statement = connection.prepare("UPDATE Songs SET LyricsPath = ? WHERE Id = ?");

            try {
               // Unlike case 0, text is bound directly, with no null branch.
               statement.bindText(1, text);
               statement.bindLong(2, (long)id);
               statement.step();
               return unit;
            } finally {
               statement.close();
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions from the statement pass through as they are, instead of being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchanged, bypassing checked-exception rules.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
