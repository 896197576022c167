package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.io.File;
import java.util.Objects;

/**
 * Value factory. Mode 0 builds the configured ExoPlayer. Any other mode returns the current
 * position and playing state of the existing player.
 */
public final class PlayerSupplier implements ValueFactory {
    public final byte mode;
    public final PlaybackController playbackController;

    public PlayerSupplier(PlaybackController playbackController, byte mode) {
        this.mode = mode;
        this.playbackController = playbackController;
    }

    @Override
    public final Object produce() {
        byte mode = this.mode;
        PlaybackController playbackController = this.playbackController;
        switch (mode) {
            case 0:
                int i = ExoPlayer.Builder.DEFAULT_STUCK_PLAYING_DETECTION_TIMEOUT_MS;
                Context appContext = playbackController.appContext;
                ExoPlayer.Builder withRenderers = new ExoPlayer.Builder(appContext).setRenderersFactory(new AppRenderersFactory(Objects.requireNonNull(playbackController.appContext)).setExtensionRendererMode(1));
                PlayerCacheHolder cacheHolder = PlayerCacheHolder.instance;
                appContext.getClass();
                Object marker = HttpSourceFactory.MARKER;
                HttpClientConfig clientConfig = HttpClients.config;
                NetworkClient client = HttpClients.sharedClient();
                // Network reads use the shared HTTP client. The error-wrapping factory layered on
                // it becomes the cache's upstream.
                HttpSourceFactory callFactory = new HttpSourceFactory(client);
                ChainedSourceFactory upstreamFactory = new ChainedSourceFactory(appContext, callFactory);
                TaggedCallback errorFactory = new TaggedCallback((byte) 22);
                ChainedSourceFactory httpErrorFactory = new ChainedSourceFactory(upstreamFactory, errorFactory, (byte) 29);
                CacheSourceFactory dataSourceFactory = new CacheSourceFactory();
                // The disk cache is created once and shared
                DiskCache cache = PlayerCacheHolder.cache;
                // Double-checked locking. The second read under the holder lock keeps two threads
                // from each creating a DiskCache over the same directory.
                if (cache == null) {
                    synchronized (cacheHolder) {
                        cache = PlayerCacheHolder.cache;
                        if (cache == null) {
                            Object cacheMarker = DiskCache.MARKER;
                            File cacheDir = appContext.getCacheDir();
                            // The cache lives under player_cache in the app cache directory, with
                            // its index in the exoplayer_internal.db database.
                            DiskCache newCache = new DiskCache(new File(cacheDir, "player_cache"), new CacheEvictor(), new CacheDatabaseHelper(appContext.getApplicationContext(), "exoplayer_internal.db", null, 1));
                            PlayerCacheHolder.cache = newCache;
                            cache = newCache;
                        }
                    }
                }
                dataSourceFactory.cache = cache;
                dataSourceFactory.upstreamFactory = httpErrorFactory;
                dataSourceFactory.flags = 3;
                ContextSourceFactory cacheDataSourceFactory = new ContextSourceFactory(appContext, dataSourceFactory, upstreamFactory, (byte) 5);
                ExoPlayer exoPlayer = withRenderers.setMediaSourceFactory(new DefaultMediaSourceFactory(cacheDataSourceFactory)).build();
                // The preload target is given in microseconds: 30,000,000 us is 30 seconds.
                exoPlayer.setPreloadConfiguration(new ExoPlayer.PreloadConfiguration(30000000L));
                // Passing true makes the player handle audio focus itself.
                exoPlayer.setAudioAttributes(new AudioSettings(2, 0, 1, 1, 0, false, true), true);
                // The controller's listener is attached before the player is returned, so it sees
                // events from the first use on.
                exoPlayer.addListener(playbackController.playerListener);
                return exoPlayer;
            default:
                long currentPosition = playbackController.getPlayer().getCurrentPosition();
                // A negative position is clamped to 0 before it is stored.
                Long valueOf = Long.valueOf(currentPosition < 0 ? 0L : currentPosition);
                return new EqualizerPreset(valueOf, playbackController.getPlayer().isPlaying());
        }
    }
}
