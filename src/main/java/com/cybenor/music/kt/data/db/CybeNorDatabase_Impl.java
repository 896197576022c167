/*
 * Concrete Room database behind CybeNorDatabase. Each DAO accessor returns an instance that is
 * created lazily and then cached. One list of seventeen table names is used both for clearing and
 * for change tracking. The nested open delegate supplies the schema and starts tracking when a
 * connection opens. No auto-migrations, view tables or FTS shadow tables are registered, and no
 * DAO needs a supplied type converter.
 */
package com.cybenor.music.kt.data.db;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.DBUtil;

import kotlin.reflect.KClass;
import unnamed.DaoFactory;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import unnamed.LibraryDao;
import unnamed.FavoritesDao;
import unnamed.PlayHistoryDao;
import unnamed.LyricsDao;
import unnamed.PlaylistDao;
import unnamed.MusicDatabaseOpenDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CybeNorDatabase_Impl extends CybeNorDatabase {
  // Each Lazy builds its DAO through DaoFactory with a distinct selector on the first getValue()
  // and returns that same object on later calls, so a DAO is only made when first asked for.
  public final Lazy __songDao = LazyKt.lazy(new DaoFactory(this, (byte) (0)));

  public final Lazy __favoriteDao = LazyKt.lazy(new DaoFactory(this, (byte) (1)));

  public final Lazy __playHistoryDao = LazyKt.lazy(new DaoFactory(this, (byte) (2)));

  public final Lazy __lyricsDao = LazyKt.lazy(new DaoFactory(this, (byte) (3)));

  public final Lazy __playlistDao = LazyKt.lazy(new DaoFactory(this, (byte) (4)));

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new OpenHelperImpl(this);
  }

  @Override
  public final void clearAllTables() {
    // Names the same seventeen tables, in the same order, as the invalidation tracker below; a
    // table added to the schema has to go into both lists to be both cleared and observed.
    performClear(false, "Songs", "Artists", "Albums", "SongArtists", "Playlists", "PlaylistSongs", "Favorites", "Lyrics", "PlayHistory", "PlaySession", "DailyPlayStat", "DailySongStat", "HourlyPlayStat", "ConnectionProfiles", "CachedSongs", "ChatMessageRecord", "MigrationFlag");
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because no table has FTS shadow tables and no view is mapped to tables,
    // so only the seventeen listed tables are watched for changes.
    LinkedHashMap shadowTables = new LinkedHashMap();
    LinkedHashMap viewTables = new LinkedHashMap();
    return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"Songs", "Artists", "Albums", "SongArtists", "Playlists", "PlaylistSongs", "Favorites", "Lyrics", "PlayHistory", "PlaySession", "DailyPlayStat", "DailySongStat", "HourlyPlayStat", "ConnectionProfiles", "CachedSongs", "ChatMessageRecord", "MigrationFlag"});
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet();
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    return (List) (new ArrayList());
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    // Room reads this as a map from each DAO class to the converter classes it requires; every DAO
    // maps to the one shared empty list, so no type converter has to be supplied for any of them.
    LinkedHashMap map = new LinkedHashMap();
    KClass key = Reflection.getOrCreateKotlinClass(LibraryDao.class);
    List empty = CollectionsKt.emptyList();
    map.put(key, empty);
    map.put(Reflection.getOrCreateKotlinClass(FavoritesDao.class), empty);
    map.put(Reflection.getOrCreateKotlinClass(PlayHistoryDao.class), empty);
    map.put(Reflection.getOrCreateKotlinClass(LyricsDao.class), empty);
    map.put(Reflection.getOrCreateKotlinClass(PlaylistDao.class), empty);
    return map;
  }

  @Override
  public final LibraryDao libraryDao() {
    return (LibraryDao)this.__songDao.getValue();
  }

  @Override
  public final FavoritesDao favoritesDao() {
    return (FavoritesDao)this.__favoriteDao.getValue();
  }

  @Override
  public final PlayHistoryDao playHistoryDao() {
    return (PlayHistoryDao)this.__playHistoryDao.getValue();
  }

  @Override
  public final LyricsDao lyricsDao() {
    return (LyricsDao)this.__lyricsDao.getValue();
  }

  @Override
  public final PlaylistDao playlistDao() {
    return (PlaylistDao)this.__playlistDao.getValue();
  }

  /**
   * The schema of MusicDatabaseOpenDelegate with this database's version and hashes; opening a
   * connection starts the invalidation tracker on it.
   */
  static final class OpenHelperImpl extends MusicDatabaseOpenDelegate {
    final CybeNorDatabase_Impl db;

    OpenHelperImpl(CybeNorDatabase_Impl db) {
      super("1ff02746762372fa25b8ffddb1fe0c49", "1ff02746762372fa25b8ffddb1fe0c49", 1);
      this.db = db;
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
      // The base delegate's open work runs first, then the invalidation tracker is bound to this
      // connection so table changes can be reported to observers.
      super.onOpen(connection);
      db.internalInitInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
      // Removes Room's FTS sync triggers from the connection before the migration steps run;
      // onPostMigrate below adds nothing afterwards.
      DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }
  }
}
