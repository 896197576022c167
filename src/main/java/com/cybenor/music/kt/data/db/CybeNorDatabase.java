/*
 * Declares the Room database as an abstract class whose five abstract accessors hand out the DAOs;
 * the generated subclass supplies the schema and the DAO instances.
 */
package com.cybenor.music.kt.data.db;

import androidx.room.RoomDatabase;
import unnamed.FavoritesDao;
import unnamed.LibraryDao;
import unnamed.LyricsDao;
import unnamed.PlayHistoryDao;
import unnamed.PlaylistDao;

public abstract class CybeNorDatabase extends RoomDatabase {
    public CybeNorDatabase() {
        super();
    }
    
    public abstract LibraryDao libraryDao();
    
    public abstract FavoritesDao favoritesDao();
    
    public abstract PlayHistoryDao playHistoryDao();
    
    public abstract LyricsDao lyricsDao();
    
    public abstract PlaylistDao playlistDao();
}
