/*
 * Supplies either a configured player or a snapshot of the current playback. Mode 0 builds an
 * ExoPlayer. It reads media through a disk cache backed by a resolving upstream over the shared
 * HTTP client. The same SimpleCache is reused across calls. The finished player gets audio
 * attributes, a preload configuration and the controller's listener. Any other mode returns a Pair
 * of the current position and whether the player is playing.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.io.File;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class PlayerSupplier implements Function0<Object> {
    public final byte mode;
    public final PlaybackController playbackController;

    public PlayerSupplier(PlaybackController playbackController, byte mode) {
        this.mode = mode;
        this.playbackController = playbackController;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        PlaybackController playbackController = this.playbackController;
        switch (mode) {
            case 0:
                int i = ExoPlayer.DEFAULT_STUCK_PLAYING_DETECTION_TIMEOUT_MS;
                Context appContext = playbackController.appContext;
                // The renderer factory uses the controller's context, and requireNonNull fails at
                // once if it is null.
                ExoPlayer.Builder withRenderers = new ExoPlayer.Builder(appContext).setRenderersFactory(new DefaultRenderersFactory(Objects.requireNonNull(playbackController.appContext)).setExtensionRendererMode(1));
                PlayerCacheHolder cacheHolder = PlayerCacheHolder.instance;
                // Calling getClass on a null context throws a NullPointerException here, before
                // any data source is built.
                appContext.getClass();
                OkHttpClient client = HttpClients.sharedClient();
                // Network reads use the shared HTTP client; files and content URIs go through the
                // default source. The resolver layered on it (credentials in a URL become a header)
                // becomes the cache's upstream.
                OkHttpDataSource.Factory callFactory = new OkHttpDataSource.Factory(client);
                DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(appContext, callFactory);
                TaggedCallback errorFactory = new TaggedCallback((byte) 22);
                ResolvingDataSource.Factory httpErrorFactory = new ResolvingDataSource.Factory(upstreamFactory, errorFactory);
                CacheDataSource.Factory dataSourceFactory = new CacheDataSource.Factory();
                // The disk cache is created once and shared
                SimpleCache cache = PlayerCacheHolder.cache;
                // Double-checked locking. The second read under the holder lock keeps two threads
                // from each creating a SimpleCache over the same directory.
                if (cache == null) {
                    synchronized (cacheHolder) {
                        cache = PlayerCacheHolder.cache;
                        if (cache == null) {
                            File cacheDir = appContext.getCacheDir();
                            // The cache directory is player_cache under the app cache dir. The
                            // least-recently-used evictor caps its size at 1073741824 bytes. The
                            // index database is tied to the application context, so it does not
                            // keep the caller's context alive.
                            SimpleCache newCache = new SimpleCache(new File(cacheDir, "player_cache"), new LeastRecentlyUsedCacheEvictor(1073741824L), new StandaloneDatabaseProvider(appContext.getApplicationContext()));
                            PlayerCacheHolder.cache = newCache;
                            cache = newCache;
                        }
                    }
                }
                // The cache must be set on the factory before the player is built, because
                // DefaultMediaSourceFactory uses this factory for every media source.
                dataSourceFactory.setCache(cache);
                dataSourceFactory.setUpstreamDataSourceFactory(httpErrorFactory);
                dataSourceFactory.setFlags(3);
                ExoPlayer exoPlayer = withRenderers.setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)).build();
                exoPlayer.setPreloadConfiguration(new ExoPlayer.PreloadConfiguration(30000000L));
                exoPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).setUsage(1).build(), true);
                // The listener is attached before the player is returned, so callers never get a
                // player missing the controller's listener.
                exoPlayer.addListener(playbackController.playerListener);
                return exoPlayer;
            default:
                long currentPosition = playbackController.getPlayer().getCurrentPosition();
                // Negative positions are clamped to 0; for example, a position of -1 is returned
                // as 0, while 1500 stays 1500.
                Long valueOf = Long.valueOf(currentPosition < 0 ? 0L : currentPosition);
                return new Pair(valueOf, Boolean.valueOf(playbackController.getPlayer().isPlaying()));
        }
    }
}
