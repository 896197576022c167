/*
 * Single Function1 class whose tag, fixed at construction, picks one of many unrelated
 * one-argument bodies. These include small JSON helpers, constant or Unit results, builders from a
 * two-number list, and SQLite reads and deletes. Each SQLite case prepares a statement on the
 * given connection, steps through it and closes it in finally. Tag 5 creates a tag 6 instance to
 * convert array items, so those two work as a pair. Cases cast p0 without checks, and any
 * throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.internal.StringOpsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class QueryDispatcher implements Function1 {
   public final byte tag;

   /**
    * Neither argument is used: this form always gets tag 16, whose case returns Unit.
    */
   public QueryDispatcher(int flags, Object marker) {
      this.tag = 16;
   }

   /**
    * Tags 0 to 28 have their own cases, and any other value falls to the default, which empties
    * Artists.
    */
   public QueryDispatcher(byte tag) {
      this.tag = tag;
   }

   @Override
   public final Object invoke(final Object p0) {
      // The try covers every case, so any throwable, checked ones included, leaves through the
      // catch below without being wrapped.
      try {
         byte tag = this.tag;
         Unit unit = Unit.INSTANCE;
         // Each tag selects a different lambda body
         switch(tag) {
         case 0: {
            char ch = (Character)p0;
            // ':' is the character right after '9', so this is true exactly for '0' to '9': '7'
            // gives true, ':' and 'a' give false.
            return '0' <= ch && ch < ':';
         }
         case 1: {
            TypeRegistry registry = (TypeRegistry)p0;
            // Registers the five JSON element names in this order, each paired with a
            // ComposedSupervisorJob tag from 12 to 16.
            ComposedSupervisorJob descriptor = new ComposedSupervisorJob((byte)12);
            TypeRegistry.register(registry, "JsonPrimitive", new ValueFactory(descriptor));
            descriptor = new ComposedSupervisorJob((byte)13);
            TypeRegistry.register(registry, "JsonNull", new ValueFactory(descriptor));
            descriptor = new ComposedSupervisorJob((byte)14);
            TypeRegistry.register(registry, "JsonLiteral", new ValueFactory(descriptor));
            descriptor = new ComposedSupervisorJob((byte)15);
            TypeRegistry.register(registry, "JsonObject", new ValueFactory(descriptor));
            descriptor = new ComposedSupervisorJob((byte)16);
            TypeRegistry.register(registry, "JsonArray", new ValueFactory(descriptor));
            return unit;
         }
         case 2: {
            Map.Entry entry = (Map.Entry)p0;
            String key = (String)entry.getKey();
            JsonElement value = (JsonElement)entry.getValue();
            StringBuilder builder = new StringBuilder();
            // The key is written quoted with JSON escaping, then a colon and the element's own
            // text; for example, key n with value 1 gives "n":1.
            StringOpsKt.printQuoted(builder, key);
            builder.append(':');
            builder.append(value);
            return builder.toString();
         }
         // Tags 3 and 4 both return the word field of the WordTimestamp.
         case 3:
            return ((WordTimestamp)p0).word;
         case 4:
            return ((WordTimestamp)p0).word;
         case 5: {
            JsonElement element = (JsonElement)p0;
            Object text;
            // getJsonPrimitive throws for a non-primitive element, and the throwable is kept as a
            // Result.Failure instead of escaping; a JsonNull element counts as primitive and gives
            // the text null.
            try {
               text = JsonElementKt.getJsonPrimitive(element).getContent();
            } catch (Throwable e) {
               text = new Result.Failure(e);
            }

            // Not a primitive: join the array contents instead
            if (text instanceof Result.Failure) {
               Object joined;
               try {
                  // Joins the items with no separator, prefix or postfix, and no limit (-1), each
                  // converted by a tag 6 instance; ["a",1] gives a1. A non-array element or a
                  // non-primitive item fails here and is caught.
                  joined = CollectionsKt.joinToString(JsonElementKt.getJsonArray(element), "", "", "", -1, "...", new QueryDispatcher((byte)6));
               } catch (Throwable e) {
                  joined = new Result.Failure(e);
               }

               // Any failure of the fallback becomes "", so an object element, or an array holding
               // an object, yields the empty string.
               text = (String)(joined instanceof Result.Failure ? "" : joined);
            }

            return (CharSequence)text;
         }
         case 6:
            // Throws for a non-primitive element; under case 5 that throw is caught by the
            // surrounding try.
            return JsonElementKt.getJsonPrimitive((JsonElement)p0).getContent();
         case 7:
            ((Screw)p0).axis();
            return unit;
         case 8:
            ((Screw)p0).axis();
            return unit;
         // Tags 9, 14 and 16 to 19 ignore the argument and return Unit.
         case 9:
            return unit;
         case 10: {
            List values = (List)p0;
            // Needs at least two Number items, used in order: [3, 8] gives SavedPosition(3, 8),
            // and a shorter list throws IndexOutOfBoundsException.
            return new SavedPosition(((Number)values.get(0)).intValue(), ((Number)values.get(1)).intValue());
         }
         // Tags 11 to 13 ignore the argument and return a constant: an empty list, -1 boxed as
         // Integer, or null.
         case 11:
            return EmptyList.INSTANCE;
         case 12:
            return -1;
         case 13:
            return null;
         case 14:
            return unit;
         case 15: {
            List values = (List)p0;
            // Same two-number rule as tag 10, building a ServiceGraph instead.
            return new ServiceGraph(((Number)values.get(0)).intValue(), ((Number)values.get(1)).intValue());
         }
         case 16:
            return unit;
         case 17:
            return unit;
         case 18:
            return unit;
         case 19:
            return unit;
         case 20: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            // Columns are read by position, so indexes 0 and 1 must follow the SELECT list order.
            SQLiteStatement statement = connection.prepare("SELECT Id AS id, Name AS name FROM Artists");
            ArrayList list;
            try {
               list = new ArrayList<>();
               // step returns false once rows run out, so an empty table gives an empty list.
               while(statement.step()) {
                  // The cast narrows the 64-bit Id to int, so a value beyond int range wraps
                  // around.
                  int id = (int)statement.getLong(0);
                  String name = statement.getText(1);
                  list.add(new ArtistRecord(id, name));
               }
            } finally {
               // Runs whether reading succeeds or throws, so the statement is closed on every
               // path.
               statement.close();
            }

            return list;
         }
         case 21: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            SQLiteStatement statement = connection.prepare("SELECT Id AS id, Title AS title, ArtistId AS artistId FROM Albums");
            ArrayList list;
            try {
               list = new ArrayList<>();
               while(statement.step()) {
                  int id = (int)statement.getLong(0);
                  String title = statement.getText(1);
                  int artistId = (int)statement.getLong(2);
                  // The constructor takes artistId before title, unlike the SELECT order.
                  list.add(new AlbumRecord(id, artistId, title));
               }
            } finally {
               statement.close();
            }

            return list;
         }
         case 22: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            // LEFT JOIN keeps songs with no matching artist, and IFNULL turns a missing size,
            // bitrate or artist name into 0 or ''; only rows with Source = 0 are listed.
            SQLiteStatement statement = connection.prepare("\n        SELECT s.FilePath AS filePath, IFNULL(s.FileSize, 0) AS fileSize,\n               IFNULL(s.Bitrate, 0) AS bitrateKbps, IFNULL(a.Name, '') AS artist\n        FROM Songs s\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        WHERE s.Source = 0\n        ");
            ArrayList list;
            try {
               list = new ArrayList<>();
               while(statement.step()) {
                  String filePath = statement.getText(0);
                  long fileSize = statement.getLong(1);
                  int bitrate = (int)statement.getLong(2);
                  String artist = statement.getText(3);
                  // SongSummary takes bitrate first and the path before the artist, unlike the
                  // column order.
                  list.add(new SongSummary(bitrate, fileSize, filePath, artist));
               }
            } finally {
               statement.close();
            }

            return list;
         }
         case 23: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            // Removes SongArtists rows whose SongId is no longer in Songs; one step runs the whole
            // DELETE.
            SQLiteStatement statement = connection.prepare("DELETE FROM SongArtists WHERE SongId NOT IN (SELECT Id FROM Songs)");
            try {
               statement.step();
            } finally {
               statement.close();
            }

            return unit;
         }
         case 24: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            SQLiteStatement statement = connection.prepare("SELECT * FROM Songs WHERE Source = 0");
            ArrayList list;
            try {
               // SELECT * fixes no column order, so each index is found by name once before the
               // loop, and a missing column throws before any row is read.
               int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Id");
               int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Title");
               int artistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ArtistId");
               int albumIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "AlbumId");
               int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Duration");
               int filePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "FilePath");
               int fileSizeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "FileSize");
               int bitrateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Bitrate");
               int trackNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "TrackNumber");
               int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Year");
               int genreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Genre");
               int dateAddedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "DateAdded");
               int dateModifiedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "DateModified");
               int coverArtPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "CoverArtPath");
               int lyricsPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "LyricsPath");
               int sourceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Source");
               int protocolColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Protocol");
               int remoteIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "RemoteId");
               int mediaStoreIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "MediaStoreId");
               int remoteCoverPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "RemoteCoverPath");
               list = new ArrayList<>();
               while(statement.step()) {
                  int id = (int)statement.getLong(idColumn);
                  String title = statement.getText(titleColumn);
                  int artistId = (int)statement.getLong(artistIdColumn);
                  int albumId = (int)statement.getLong(albumIdColumn);
                  int duration = (int)statement.getLong(durationColumn);
                  String filePath = statement.getText(filePathColumn);
                  long fileSize = statement.getLong(fileSizeColumn);
                  int bitrate = (int)statement.getLong(bitrateColumn);
                  int trackNumber = (int)statement.getLong(trackNumberColumn);
                  int year = (int)statement.getLong(yearColumn);
                  // Only Genre, CoverArtPath, LyricsPath, RemoteId and RemoteCoverPath are checked
                  // with isNull and may become null; the rest are read directly.
                  String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
                  long dateAdded = statement.getLong(dateAddedColumn);
                  long dateModified = statement.getLong(dateModifiedColumn);
                  String coverArtPath = statement.isNull(coverArtPathColumn) ? null : statement.getText(coverArtPathColumn);
                  String lyricsPath = statement.isNull(lyricsPathColumn) ? null : statement.getText(lyricsPathColumn);
                  int source = (int)statement.getLong(sourceColumn);
                  int protocol = (int)statement.getLong(protocolColumn);
                  String remoteId = statement.isNull(remoteIdColumn) ? null : statement.getText(remoteIdColumn);
                  long mediaStoreId = statement.getLong(mediaStoreIdColumn);
                  String remoteCoverPath = statement.isNull(remoteCoverPathColumn) ? null : statement.getText(remoteCoverPathColumn);
                  list.add(
                     new SongEntity(
                        id,
                        title,
                        artistId,
                        albumId,
                        duration,
                        filePath,
                        fileSize,
                        bitrate,
                        trackNumber,
                        year,
                        genre,
                        dateAdded,
                        dateModified,
                        coverArtPath,
                        lyricsPath,
                        source,
                        protocol,
                        remoteId,
                        mediaStoreId,
                        remoteCoverPath
                     )
                  );
               }
            } finally {
               statement.close();
            }

            return list;
         }
         case 25: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            // SUM over no rows is NULL, which IFNULL turns into 0, and a missing row also falls
            // back to 0L; sizes 100 and 250 give 350.
            SQLiteStatement statement = connection.prepare("SELECT IFNULL(SUM(FileSize), 0) FROM Songs WHERE Source = 0");
            long total;
            try {
               total = statement.step() ? statement.getLong(0) : 0L;
            } finally {
               statement.close();
            }

            return total;
         }
         case 26: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            // An aggregate without GROUP BY returns one row even for an empty PlayHistory, giving
            // 0 songs played and, through COALESCE, 0 plays.
            SQLiteStatement statement = connection.prepare("\n    SELECT COUNT(DISTINCT SongId) AS songsPlayed, COALESCE(SUM(PlayCount), 0) AS totalPlays\n    FROM PlayHistory\n");
            try {
               if (!statement.step()) {
                  throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.cybenor.music.kt.`data`.db.PlayStats'.");
               }

               int songsPlayed = (int)statement.getLong(0);
               int totalPlays = (int)statement.getLong(1);
               // Returning inside the try still runs the finally, so the statement is closed
               // before PlayStats reaches the caller.
               return new PlayStats(songsPlayed, totalPlays);
            } finally {
               statement.close();
            }
         }
         case 27: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            // Picks local-source (Source = 0) songs in random order up to the bound limit; missing
            // artist or album names become '', and the album Title wins over its Name.
            SQLiteStatement statement = connection.prepare(
               "\n        SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n               COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds,\n               s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n               s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n        FROM Songs s\n        LEFT JOIN Artists a ON a.Id = s.ArtistId\n        LEFT JOIN Albums al ON al.Id = s.AlbumId\n        WHERE s.Source = 0\n        ORDER BY RANDOM()\n        LIMIT ?\n        "
            );
            ArrayList list;
            try {
               // Placeholder indexes start at 1; binding 20 caps the list at 20 random songs.
               statement.bindLong(1, 20L);
               list = new ArrayList<>();
               while(statement.step()) {
                  int id = (int)statement.getLong(0);
                  String title = statement.getText(1);
                  String artist = statement.getText(2);
                  String album = statement.getText(3);
                  int durationSeconds = (int)statement.getLong(4);
                  String filePath = statement.getText(5);
                  // CoverArtPath is the only column null-checked here.
                  String coverArtPath = statement.isNull(6) ? null : statement.getText(6);
                  long mediaStoreId = statement.getLong(7);
                  int source = (int)statement.getLong(8);
                  int protocol = (int)statement.getLong(9);
                  long dateAdded = statement.getLong(10);
                  list.add(
                     new SongEntity2(
                        id,
                        title,
                        artist,
                        album,
                        durationSeconds,
                        filePath,
                        coverArtPath,
                        mediaStoreId,
                        source,
                        protocol,
                        dateAdded
                     )
                  );
               }
            } finally {
               statement.close();
            }

            return list;
         }
         case 28: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            // Deletes every row of Albums, with no condition.
            SQLiteStatement statement = connection.prepare("DELETE FROM Albums");
            try {
               statement.step();
            } finally {
               statement.close();
            }

            return unit;
         }
         // Reached for tag 29 and any tag not listed above; it deletes every row of Artists.
         default: {
            SQLiteConnection connection = (SQLiteConnection)p0;
            SQLiteStatement statement = connection.prepare("DELETE FROM Artists");
            try {
               statement.step();
            } finally {
               statement.close();
            }

            return unit;
         }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
         // caller receives the original throwable.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so nothing is checked or wrapped and the same object
      // is thrown.
      throw (T)thrown;
   }
}
