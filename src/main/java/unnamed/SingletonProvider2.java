/*
 * Resolves one numbered binding of the app's dependency graph. Each instance holds the component
 * and an id, and get() switches on that id to build the matching object, pulling its dependencies
 * from the component's other provider fields. Most ids construct a new object from the application
 * context and those dependencies. A few instead return a DAO taken from the shared Room database,
 * a coroutine dispatcher or scope, or simply forward to another provider. Constructor arguments
 * are resolved before the constructor runs, so every provider field an id reads must already be
 * set on the component. Any throwable raised while building leaves get() unchanged through
 * rethrow.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.cybenor.music.kt.data.db.CybeNorDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import androidx.room.Room;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * One instance stands for one binding id. The instance keeps no built object itself, so each call
 * of get() on a constructing id runs that id's construction again.
 */
public final class SingletonProvider2
implements Provider {
    /**
     * Owner of the graph. The application and every dependency are read from its fields when get()
     * runs, not when this provider is created.
     */
    public final AppComponentImpl component;
    /**
     * Ids 0 to 80 fit in a byte. An int above 127 wraps, so 200 becomes -56 and get() then reaches
     * the default branch.
     */
    public final byte moduleId;

    public SingletonProvider2(AppComponentImpl component, int moduleId) {
        this.component = component;
        // The narrowing keeps only the low eight bits and checks no range, so a bad id only shows
        // up when get() is first called.
        this.moduleId = (byte)moduleId;
    }

    // Each id selects one singleton binding of the component.
    @Override
    public final Object get() {
        // Covers the whole switch, so a failure in a constructor or in a nested provider call
        // leaves through rethrow with its original type.
        try {
            byte b = this.moduleId;
            switch (b) {
                // Any id without a case, including a wrapped negative one, ends here. The boxed id
                // becomes the error's detail message, so the bad value is visible.
                default: {
                    throw new AssertionError((Object)this.moduleId);
                }
                case 80: {
                    return new CrashReporter();
                }
                case 79: {
                    return new FloatingLabelOverlay(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application), (LyricSettings)this.component.broadcastReceiverFactory.get(), (ServiceLocator)this.component.serviceLocator.get());
                }
                case 78: {
                    // lyricsResolver() is a method on the component rather than a provider field,
                    // so it is called directly instead of through get().
                    return new ReportRepository((FloatingLabelOverlay)this.component.reportSender.get(), (LyricSettings)this.component.broadcastReceiverFactory.get(), (PlaybackController)this.component.playbackController.get(), this.component.lyricsResolver());
                }
                case 77: {
                    // Like the other context-based ids, this one receives the Hilt application
                    // context taken from the component's application, which is not tied to any
                    // activity.
                    return new ShortcutHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 76: {
                    return new ThemeManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 75: {
                    return new DeepLinkHandler((NeteaseMusicApi)this.component.libraryRepository.get());
                }
                case 74: {
                    return new CoverArtFetcher(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application), (LibraryDao)this.component.libraryDao.get(), (AppEventBus)this.component.eventBus.get(), (AppScope)this.component.appScope.get());
                }
                case 73: {
                    return new AppEventBus();
                }
                case 72: {
                    // Builds nothing and forwards to another provider of the component. Id 72
                    // therefore yields exactly what eventBusSource returns, including any caching
                    // that provider does.
                    return (AppEventBus)this.component.eventBusSource.get();
                }
                case 71: {
                    return new AudioTagResolver((LibraryDao)this.component.libraryDao.get(), (AppEventBus)this.component.eventBus.get());
                }
                case 70: {
                    return new ScanWorkerFactory();
                }
                case 69: {
                    return new AlbumRepository((CybeNorDatabase)this.component.database.get(), (ScanWorkerFactory)this.component.scanWorkerFactory.get());
                }
                case 68: {
                    return new ArtistDao((CybeNorDatabase)this.component.database.get());
                }
                case 67: {
                    return new GenreDao((CybeNorDatabase)this.component.database.get());
                }
                case 66: {
                    return new PlayHistoryRepository((FavoritesDao)this.component.favoritesDao.get());
                }
                case 65: {
                    return new ServiceLocator();
                }
                case 64: {
                    return new LyricSettings(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 63: {
                    return new AppContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 62: {
                    return new ShareRepository((AppContextHolder)this.component.clipboardHelper.get(), (CoroutineDispatcher)this.component.ioDispatcher.get());
                }
                case 61: {
                    return new FlowEntry((NeteaseMusicApi)this.component.libraryRepository.get(), (FavoriteRepository)this.component.favoriteRepository.get(), (CoroutineScope)this.component.applicationScope.get());
                }
                case 60: {
                    return new DownloadRepository((NeteaseMusicApi)this.component.libraryRepository.get(), (UrlResolver)this.component.queueRepository.get(), (PlaybackController)this.component.playbackController.get(), (DownloadStore)this.component.downloadStore.get(), (FavoriteRepository)this.component.favoriteRepository.get(), (CoroutineScope)this.component.applicationScope.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 59: {
                    return new FavoriteRepository((NeteaseMusicApi)this.component.libraryRepository.get(), (LoginRepository)this.component.loginRepository.get(), (CookieJar)this.component.cookieStorage.get(), (CoroutineScope)this.component.applicationScope.get());
                }
                case 58: {
                    return new PlaylistRepository((CybeNorDatabase)this.component.database.get(), (NeteasePlaylistRepository)this.component.config.get());
                }
                case 57: {
                    return new ArtworkLoader(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 56: {
                    return new LyricsSettings(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 55: {
                    return new SystemClock2();
                }
                case 54: {
                    return new CastManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 53: {
                    // accountSession() is again a component method. Only the dispatcher comes
                    // through a provider.
                    return new RecommendationRepository(this.component.accountSession(), (CoroutineDispatcher)this.component.ioDispatcher.get());
                }
                case 52: {
                    // The DAO comes from whichever database object the database provider returns,
                    // so it shares that database's connection and lifecycle.
                    PlayHistoryDao playHistoryDao = ((CybeNorDatabase)this.component.database.get()).playHistoryDao();
                    // Dagger's check throws a NullPointerException if the database returns null,
                    // so dependents never receive a null DAO.
                    Preconditions.checkNotNullFromProvides(playHistoryDao);
                    return playHistoryDao;
                }
                case 51: {
                    return new LibraryMapper((NeteaseMusicApi)this.component.libraryRepository.get());
                }
                case 50: {
                    return new SearchRepository();
                }
                case 49: {
                    // Forwards to searchRepositoryBackup, so id 49 shares whatever that provider
                    // hands out rather than building its own SearchRepository.
                    return (SearchRepository)this.component.searchRepositoryBackup.get();
                }
                case 48: {
                    // The repository is resolved for its side effect only; the service does not take it.
                    this.component.searchRepository.get();
                    return new SearchService();
                }
                case 47: {
                    return new AndroidContextWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 46: {
                    return new MediaRepository((LibraryDao)this.component.libraryDao.get(), (FavoritesDao)this.component.favoritesDao.get(), (AndroidContextWrapper)this.component.androidContext.get(), this.component.lyricsResolver(), (AudioCache)this.component.audioCache.get(), (PlaybackController)this.component.playbackController.get(), (DownloadStore)this.component.downloadStore.get(), (PlayHistoryDao)this.component.playHistoryDao.get());
                }
                case 45: {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(ioDispatcher);
                    // Returns the library's single shared IO dispatcher, not a new pool, so every
                    // caller of this id gets the same threads.
                    return ioDispatcher;
                }
                case 44: {
                    return new NetworkState(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 43: {
                    return new DownloadCacheManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application), (CybeNorDatabase)this.component.database.get(), (NetworkState)this.component.networkState.get());
                }
                case 42: {
                    return new LyricsSync((DownloadCacheManager)this.component.fileStore.get(), (NetworkState)this.component.networkState.get(), (CoroutineDispatcher)this.component.ioDispatcher.get());
                }
                case 41: {
                    return new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 40: {
                    return new NotificationController((NotificationHelper)this.component.notificationHelper.get());
                }
                case 39: {
                    return new PermissionHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 38: {
                    // Forwards to permissionChecker rather than constructing a PermissionHelper
                    // here.
                    return (PermissionHelper)this.component.permissionChecker.get();
                }
                case 37: {
                    return new HttpLayer();
                }
                case 36: {
                    return new FileDownloader(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 35: {
                    // Forwards to databaseMigrator. The cast checks that it really yields a
                    // FileDownloader, and a ClassCastException would leave through rethrow.
                    return (FileDownloader)this.component.databaseMigrator.get();
                }
                case 34: {
                    return new AppSettings(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 33: {
                    return new MusicSearchResolver((AppSettings)this.component.appSettings.get(), (HttpClient2)this.component.httpClient2.get());
                }
                case 32: {
                    return new AppHttpClient();
                }
                case 31: {
                    FavoritesDao favoritesDao = ((CybeNorDatabase)this.component.database.get()).favoritesDao();
                    // Same null check as the other DAO ids, so a null favorites DAO fails at
                    // resolution time instead of in a caller.
                    Preconditions.checkNotNullFromProvides(favoritesDao);
                    return favoritesDao;
                }
                case 30: {
                    return new DownloadStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 29: {
                    // Forwards to downloadStore. Id 30 is the one that actually constructs a
                    // DownloadStore from the context.
                    return (DownloadStore)this.component.downloadStore.get();
                }
                case 28: {
                    return new QualitySettings(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 27: {
                    return new UrlResolver((NeteasePlaylistRepository)this.component.config.get(), (CookieJar)this.component.cookieStorage.get(), (QualitySettings)this.component.queueStore.get());
                }
                case 26: {
                    return new NeteasePlaylistRepository((HttpClient2)this.component.httpClient2.get(), (EapiClient)this.component.eapiClient.get());
                }
                case 25: {
                    return new NeteaseMusicApi((HttpClient2)this.component.httpClient2.get(), (EapiClient)this.component.eapiClient.get(), (CookieJar)this.component.cookieStorage.get(), (NeteasePlaylistRepository)this.component.config.get());
                }
                case 24: {
                    return new EqualizerPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 23: {
                    AudioFxController settingsState = new AudioFxController();
                    // bandCount starts at -1, and state receives its own new AudioEffectsState
                    // before the controller is returned, so no caller of this id sees either field
                    // unset.
                    settingsState.bandCount = -1;
                    settingsState.state = new AudioEffectsState();
                    return settingsState;
                }
                case 22: {
                    LibraryDao libraryDao = ((CybeNorDatabase)this.component.database.get()).libraryDao();
                    // Same pattern as id 52: the DAO is taken from the database and checked for
                    // null.
                    Preconditions.checkNotNullFromProvides(libraryDao);
                    return libraryDao;
                }
                case 21: {
                    LibraryDao libraryDao = (LibraryDao)this.component.libraryDao.get();
                    // A supervisor job keeps one failing child from cancelling the scope or its
                    // sibling coroutines.
                    CompletableJob job = SupervisorKt.SupervisorJob(null);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // limitedParallelism(1) gives a view of the IO pool that runs at most one
                    // coroutine at a time. Work launched in this scope is serialized without a
                    // dedicated thread.
                    CoroutineScope singleThreadScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO().limitedParallelism(1, null)));
                    return new DownloadManager2(libraryDao, singleThreadScope);
                }
                case 20: {
                    CompletableJob job = SupervisorKt.SupervisorJob(null);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Main.immediate resumes a coroutine on the spot when it is already on the
                    // main thread instead of posting it. The supervisor job isolates child
                    // failures as for id 21.
                    return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
                }
                case 19: {
                    // Mode 0 is Context.MODE_PRIVATE; renaming cybenor_state would start from an
                    // empty preferences file and lose stored values.
                    SharedPreferences sharedPreferences = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application).getSharedPreferences("cybenor_state", 0);
                    return new AppPreferences(sharedPreferences);
                }
                case 18: {
                    return new CacheSettings(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 17: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application);
                    CacheSettings cacheSettings = (CacheSettings)this.component.cacheSettings.get();
                    File cacheDir = context.getCacheDir();
                    // The cache lives in a music_cache folder under the app's cache directory,
                    // which Android may clear when storage runs low.
                    File file = new File(cacheDir, "music_cache");
                    // The size in megabytes comes from the cache settings preferences. With no
                    // stored value it is 500, while a stored 1024 gives a 1024 MB cache.
                    // SharedPreferences.getInt throws ClassCastException if the key holds a
                    // non-int value.
                    int cacheSizeMb = cacheSettings.preferences.getInt("audio_cache_size_mb", 500);
                    return new AudioCache(file, cacheSizeMb);
                }
                case 16: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application);
                    // All ten dependencies are resolved before the controller exists, so a failure
                    // in any of them aborts before any hook is set or any coroutine is launched.
                    AudioCache audioCache = (AudioCache)this.component.audioCache.get();
                    AppPreferences appPreferences = (AppPreferences)this.component.appPreferences.get();
                    CoroutineScope applicationScope = (CoroutineScope)this.component.applicationScope.get();
                    DownloadManager2 downloadManager2 = (DownloadManager2)this.component.downloadManager2.get();
                    AudioFxController settingsState = (AudioFxController)this.component.settingsState.get();
                    EqualizerPrefs audioFocusManager = (EqualizerPrefs)this.component.audioFocusManager.get();
                    NeteaseMusicApi libraryRepository = (NeteaseMusicApi)this.component.libraryRepository.get();
                    UrlResolver queueRepository = (UrlResolver)this.component.queueRepository.get();
                    AppScope appScope = (AppScope)this.component.appScope.get();
                    LibraryDao libraryDao = (LibraryDao)this.component.libraryDao.get();
                    PlaybackController playbackController = new PlaybackController(context, audioCache, appPreferences, applicationScope);
                    // The four hooks are assigned right after construction, before either
                    // coroutine is launched and before the controller is returned, so nothing
                    // receives the controller from this method with a hook still unset.
                    playbackController.outerUrlHandler = new CoroutineBody(playbackController, queueRepository, null, (byte) 18);
                    playbackController.onSongChanged = new LibrarySync(downloadManager2, playbackController, applicationScope, libraryRepository, (byte) 7);
                    playbackController.progressListener = new DownloadObserver(downloadManager2, (byte) 6);
                    playbackController.audioSessionCallback = new LambdaDispatcher(settingsState, audioFocusManager, (byte) 28);
                    // Both jobs are launched into the application scope with default start, so
                    // they are scheduled at once. As children of that scope they end when they
                    // finish or when the scope is cancelled, not with the controller.
                    BuildersKt.launch(applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioFocusBinder(audioFocusManager, playbackController, null, (byte) 7));
                    BuildersKt.launch(applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(appScope, playbackController, libraryDao, null, (byte) 12));
                    // The controller is returned without waiting, so either launched coroutine may
                    // not have started yet.
                    return playbackController;
                }
                case 15: {
                    // Forwards to playbackController, so id 15 yields whatever controller that
                    // provider holds rather than building a second one with its own hooks and
                    // coroutines.
                    return (PlaybackController)this.component.playbackController.get();
                }
                case 14: {
                    // All nine dependencies are resolved in argument order before construction.
                    // Note that the download store and the file downloader come through the
                    // downloader and migrator fields.
                    return new MusicResolver((PlaybackPort)this.component.playbackPort.get(), (LibraryDao)this.component.libraryDao.get(), (DownloadStore)this.component.downloader.get(), (FavoritesDao)this.component.favoritesDao.get(), (AppHttpClient)this.component.appHttpClient.get(), (MusicSearchResolver)this.component.musicSearchResolver.get(), (FileDownloader)this.component.migrator.get(), (HttpLayer)this.component.httpLayer.get(), (PermissionHelper)this.component.permissionHelper.get());
                }
                case 13: {
                    return new MemoryManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 12: {
                    return new SearchHistoryStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 11: {
                    LyricsDao lyricsDao = ((CybeNorDatabase)this.component.database.get()).lyricsDao();
                    Preconditions.checkNotNullFromProvides(lyricsDao);
                    return lyricsDao;
                }
                case 10: {
                    // Builds the Room database and validates its auto migration specs and type converters.
                    Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application).getApplicationContext();
                    // "cybenor.db" names the file in the app's databases directory. Changing it
                    // would open a new empty database and leave the old data behind.
                    return Room.databaseBuilder(applicationContext, CybeNorDatabase.class, "cybenor.db").build();
                }
                case 9: {
                    // The playlist DAO is taken straight from the database here, while the lyrics
                    // DAO comes through its own provider. Both go through the same kind of null
                    // check.
                    PlaylistDao playlistDao = ((CybeNorDatabase)this.component.database.get()).playlistDao();
                    Preconditions.checkNotNullFromProvides(playlistDao);
                    LyricsDao lyricsDao = (LyricsDao)this.component.lyricsDao.get();
                    SearchHistoryStore searchHistoryStore = (SearchHistoryStore)this.component.searchHistoryStore.get();
                    MemoryManager memoryManager = (MemoryManager)this.component.memoryManager.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application);
                    return new PlaybackRepository(playlistDao, lyricsDao, searchHistoryStore, memoryManager, context);
                }
                case 8: {
                    return new AppImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 7: {
                    return new AppScope();
                }
                case 6: {
                    return new CookieJar(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 5: {
                    return new HttpClient2();
                }
                case 4: {
                    return new EapiClient(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application), (HttpClient2)this.component.httpClient2.get());
                }
                case 3: {
                    return new ApiClient();
                }
                case 2: {
                    return new LoginRepository((ApiClient)this.component.apiClient.get(), (EapiClient)this.component.eapiClient.get(), (CookieJar)this.component.cookieStorage.get());
                }
                case 1: {
                    return new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
                }
                case 0: 
            }
            // Id 0 has no body, so it falls out of the switch to this line. It builds an
            // AppContextHolder from the application context, just as id 63 does.
            return new AppContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.application));
        }
        catch (Throwable throwable) {
            // rethrow never returns normally. The throw keyword only tells the compiler that
            // control ends here, so get() needs no return after the catch.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through get() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens. The original throwable,
        // checked or not, propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
