package unnamed;

import androidx.media3.datasource.cache.SimpleCache;

/** Holds the one player disk cache; PlayerSupplier creates it under this holder's lock. */
public final class PlayerCacheHolder {
    public static final PlayerCacheHolder instance = new PlayerCacheHolder();
    public static SimpleCache cache;
}
