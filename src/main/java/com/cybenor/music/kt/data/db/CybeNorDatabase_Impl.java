package com.cybenor.music.kt.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppComponents;
import unnamed.ClassRef;
import unnamed.ConfigHolder;
import unnamed.ConnectionCoroutineContext;
import unnamed.DaoFactory;
import unnamed.KClassMapper;
import unnamed.LazyHolder;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.PlaylistRepository;
import unnamed.SharedEmptyList;
import unnamed.StatsRepository;
import unnamed.TableInvalidationTracker;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CybeNorDatabase_Impl extends CybeNorDatabase {
  // One holder per DAO accessor, each built with its own byte tag from 0 to 4; every accessor
  // below reads the holder with the matching name.
  public final LazyHolder __songDao = new LazyHolder(new DaoFactory(this, (byte) (0)));

  public final LazyHolder __favoriteDao = new LazyHolder(new DaoFactory(this, (byte) (1)));

  public final LazyHolder __playHistoryDao = new LazyHolder(new DaoFactory(this, (byte) (2)));

  public final LazyHolder __lyricsDao = new LazyHolder(new DaoFactory(this, (byte) (3)));

  public final LazyHolder __playlistDao = new LazyHolder(new DaoFactory(this, (byte) (4)));

  @Override
  public final OpenHelper createOpenHelper() {
    return new OpenHelperImpl(this);
  }

  @Override
  public final TableInvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because there are no shadow tables and no views to map onto base
    // tables.
    LinkedHashMap shadowTables = new LinkedHashMap();
    LinkedHashMap viewTables = new LinkedHashMap();
    // Only tables named here are watched for invalidation, so a new table missing from this list
    // is never reported as changed.
    return new TableInvalidationTracker(this, shadowTables, viewTables, new String[]{"Songs", "Artists", "Albums", "SongArtists", "Playlists", "PlaylistSongs", "Favorites", "Lyrics", "PlayHistory", "PlaySession", "DailyPlayStat", "DailySongStat", "HourlyPlayStat", "ConnectionProfiles", "CachedSongs", "ChatMessageRecord", "MigrationFlag"});
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so createAutoMigrations has nothing to build and
    // returns an empty list.
    return new LinkedHashSet();
  }

  @Override
  public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    return (List) (new ArrayList());
  }

  @Override
  public final LinkedHashMap getTypeConverters() {
    // Every accessor type maps to the same shared empty list, so none of them declares a type
    // converter.
    LinkedHashMap map = new LinkedHashMap();
    ClassRef key = KClassMapper.classOf(StatsRepository.class);
    SharedEmptyList empty = SharedEmptyList.instance;
    map.put(key, empty);
    map.put(KClassMapper.classOf(PlaylistRepository.class), empty);
    map.put(KClassMapper.classOf(ConnectionCoroutineContext.class), empty);
    map.put(KClassMapper.classOf(ConfigHolder.class), empty);
    map.put(KClassMapper.classOf(AppComponents.class), empty);
    return map;
  }

  @Override
  public final StatsRepository libraryDao() {
    // The cast must match the declared return type; pointing this accessor at another holder fails
    // here with ClassCastException.
    return (StatsRepository)this.__songDao.getValue();
  }

  @Override
  public final PlaylistRepository favoritesDao() {
    return (PlaylistRepository)this.__favoriteDao.getValue();
  }

  @Override
  public final ConnectionCoroutineContext playHistoryDao() {
    return (ConnectionCoroutineContext)this.__playHistoryDao.getValue();
  }

  @Override
  public final ConfigHolder lyricsDao() {
    return (ConfigHolder)this.__lyricsDao.getValue();
  }

  @Override
  public final AppComponents playlistDao() {
    return (AppComponents)this.__playlistDao.getValue();
  }
}
