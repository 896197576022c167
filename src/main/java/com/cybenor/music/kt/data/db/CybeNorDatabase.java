package com.cybenor.music.kt.data.db;

import unnamed.AppComponents;
import unnamed.ConfigHolder;
import unnamed.ConnectionCoroutineContext;
import unnamed.DatabaseBase;
import unnamed.PlaylistRepository;
import unnamed.StatsRepository;

/**
 * Each abstract accessor is implemented by the generated subclass, which creates its DAO lazily on
 * first call.
 */
public abstract class CybeNorDatabase extends DatabaseBase {
    public CybeNorDatabase() {
        super();
    }
    
    public abstract StatsRepository libraryDao();
    
    public abstract PlaylistRepository favoritesDao();
    
    public abstract ConnectionCoroutineContext playHistoryDao();
    
    public abstract ConfigHolder lyricsDao();
    
    public abstract AppComponents playlistDao();
}
