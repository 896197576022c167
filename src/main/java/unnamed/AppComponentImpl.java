/*
 * Holds the application's shared objects; CybeNorApplication's component supplier makes it once.
 * Each binding field wraps a SingletonProvider2 in DoubleCheck, so the first get() of a field runs
 * that provider and every later get() returns the same object. Some objects are instead built on
 * each call (lyricsResolver, accountSession) or built lazily under the component's lock
 * (chatApiClient, musicAssistant). viewModelFactory builds screen view models from these bindings
 * for MainActivity's store. serviceComponentBuilder gives the service side a component built over
 * this one.
 */
package unnamed;

import android.app.Application;
import android.app.Service;
import android.content.Context;

import com.cybenor.music.kt.data.db.CybeNorDatabase;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The application's singleton component: one provider per binding, each a SingletonProvider2 with
 * the binding's id, held once built (DoubleCheck). Aliased bindings (ids 15, 29, 35, 38, 49, 72)
 * read the provider they stand for. It also builds the service component that injects
 * MediaPlaybackService.
 */
public final class AppComponentImpl implements GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * This module is the only constructor argument and supplies the application context. The
     * unscoped methods and the factory's fallback read the context from it through provideContext.
     */
    public final ApplicationContextModule application;

    /**
     * There is one field per binding, 81 in all, with ids 0 to 80 in field order. A field's name
     * need not match what it yields, as the casts below show: libraryRepository yields a
     * NeteaseMusicApi, playerController a MediaRepository, queueRepository a UrlResolver and
     * cacheSyncer a PlaybackRepository.
     */
    public final Provider appContextHolder;
    public final Provider networkMonitor;
    public final Provider loginRepository;
    public final Provider apiClient;
    public final Provider eapiClient;
    public final Provider httpClient2;
    public final Provider cookieStorage;
    public final Provider appScope;
    public final Provider imageLoader;
    public final Provider cacheSyncer;
    public final Provider database;
    public final Provider lyricsDao;
    public final Provider searchHistoryStore;
    public final Provider memoryManager;
    public final Provider syncRepository;
    public final Provider playbackPort;
    public final Provider playbackController;
    public final Provider audioCache;
    public final Provider cacheSettings;
    public final Provider appPreferences;
    public final Provider applicationScope;
    public final Provider downloadManager2;
    public final Provider libraryDao;
    public final Provider settingsState;
    public final Provider audioFocusManager;
    public final Provider libraryRepository;
    public final Provider config;
    public final Provider queueRepository;
    public final Provider queueStore;
    public final Provider downloader;
    public final Provider downloadStore;
    public final Provider favoritesDao;
    public final Provider appHttpClient;
    public final Provider musicSearchResolver;
    public final Provider appSettings;
    public final Provider migrator;
    public final Provider databaseMigrator;
    public final Provider httpLayer;
    public final Provider permissionHelper;
    public final Provider permissionChecker;
    public final Provider notificationController;
    public final Provider notificationHelper;
    public final Provider lyricsSync;
    public final Provider fileStore;
    public final Provider networkState;
    public final Provider ioDispatcher;
    public final Provider playerController;
    public final Provider androidContext;
    public final Provider searchService;
    public final Provider searchRepository;
    public final Provider searchRepositoryBackup;
    public final Provider libraryMapper;
    public final Provider playHistoryDao;
    public final Provider recommendationRepository;
    public final Provider castManager;
    public final Provider systemClock;
    public final Provider lyricsSettings;
    public final Provider artworkLoader;
    public final Provider playlistRepository;
    public final Provider favoriteRepository;
    public final Provider downloadRepository;
    public final Provider sessionRepository;
    public final Provider shareRepository;
    public final Provider clipboardHelper;
    public final Provider broadcastReceiverFactory;
    public final Provider serviceLocator;
    public final Provider playHistoryRepository;
    public final Provider genreDao;
    public final Provider artistDao;
    public final Provider albumRepository;
    public final Provider scanWorkerFactory;
    public final Provider podcastRepository;
    public final Provider eventBus;
    public final Provider eventBusSource;
    public final Provider importRepository;
    public final Provider deepLinkHandler;
    public final Provider themeManager;
    public final Provider shortcutHelper;
    public final Provider reportRepository;
    public final Provider reportSender;
    public final Provider crashReporter;

    public AppComponentImpl(ApplicationContextModule application) {
        this.application = application;
        // DoubleCheck makes get() once-only and thread-safe, so two threads asking at the same
        // moment still receive one instance. No get() is called in this constructor.
        this.appContextHolder = DoubleCheck.provider(new SingletonProvider2(this, 0));
        this.networkMonitor = DoubleCheck.provider(new SingletonProvider2(this, 1));
        this.loginRepository = DoubleCheck.provider(new SingletonProvider2(this, 2));
        this.apiClient = DoubleCheck.provider(new SingletonProvider2(this, 3));
        this.eapiClient = DoubleCheck.provider(new SingletonProvider2(this, 4));
        this.httpClient2 = DoubleCheck.provider(new SingletonProvider2(this, 5));
        this.cookieStorage = DoubleCheck.provider(new SingletonProvider2(this, 6));
        this.appScope = DoubleCheck.provider(new SingletonProvider2(this, 7));
        this.imageLoader = DoubleCheck.provider(new SingletonProvider2(this, 8));
        this.cacheSyncer = DoubleCheck.provider(new SingletonProvider2(this, 9));
        this.database = DoubleCheck.provider(new SingletonProvider2(this, 10));
        this.lyricsDao = DoubleCheck.provider(new SingletonProvider2(this, 11));
        this.searchHistoryStore = DoubleCheck.provider(new SingletonProvider2(this, 12));
        this.memoryManager = DoubleCheck.provider(new SingletonProvider2(this, 13));
        this.syncRepository = DoubleCheck.provider(new SingletonProvider2(this, 14));
        this.playbackPort = DoubleCheck.provider(new SingletonProvider2(this, 15));
        this.playbackController = DoubleCheck.provider(new SingletonProvider2(this, 16));
        this.audioCache = DoubleCheck.provider(new SingletonProvider2(this, 17));
        this.cacheSettings = DoubleCheck.provider(new SingletonProvider2(this, 18));
        this.appPreferences = DoubleCheck.provider(new SingletonProvider2(this, 19));
        this.applicationScope = DoubleCheck.provider(new SingletonProvider2(this, 20));
        this.downloadManager2 = DoubleCheck.provider(new SingletonProvider2(this, 21));
        this.libraryDao = DoubleCheck.provider(new SingletonProvider2(this, 22));
        this.settingsState = DoubleCheck.provider(new SingletonProvider2(this, 23));
        this.audioFocusManager = DoubleCheck.provider(new SingletonProvider2(this, 24));
        this.libraryRepository = DoubleCheck.provider(new SingletonProvider2(this, 25));
        this.config = DoubleCheck.provider(new SingletonProvider2(this, 26));
        this.queueRepository = DoubleCheck.provider(new SingletonProvider2(this, 27));
        this.queueStore = DoubleCheck.provider(new SingletonProvider2(this, 28));
        this.downloader = DoubleCheck.provider(new SingletonProvider2(this, 29));
        this.downloadStore = DoubleCheck.provider(new SingletonProvider2(this, 30));
        this.favoritesDao = DoubleCheck.provider(new SingletonProvider2(this, 31));
        this.appHttpClient = DoubleCheck.provider(new SingletonProvider2(this, 32));
        this.musicSearchResolver = DoubleCheck.provider(new SingletonProvider2(this, 33));
        this.appSettings = DoubleCheck.provider(new SingletonProvider2(this, 34));
        this.migrator = DoubleCheck.provider(new SingletonProvider2(this, 35));
        this.databaseMigrator = DoubleCheck.provider(new SingletonProvider2(this, 36));
        this.httpLayer = DoubleCheck.provider(new SingletonProvider2(this, 37));
        this.permissionHelper = DoubleCheck.provider(new SingletonProvider2(this, 38));
        this.permissionChecker = DoubleCheck.provider(new SingletonProvider2(this, 39));
        this.notificationController = DoubleCheck.provider(new SingletonProvider2(this, 40));
        this.notificationHelper = DoubleCheck.provider(new SingletonProvider2(this, 41));
        this.lyricsSync = DoubleCheck.provider(new SingletonProvider2(this, 42));
        this.fileStore = DoubleCheck.provider(new SingletonProvider2(this, 43));
        this.networkState = DoubleCheck.provider(new SingletonProvider2(this, 44));
        this.ioDispatcher = DoubleCheck.provider(new SingletonProvider2(this, 45));
        this.playerController = DoubleCheck.provider(new SingletonProvider2(this, 46));
        this.androidContext = DoubleCheck.provider(new SingletonProvider2(this, 47));
        this.searchService = DoubleCheck.provider(new SingletonProvider2(this, 48));
        this.searchRepository = DoubleCheck.provider(new SingletonProvider2(this, 49));
        this.searchRepositoryBackup = DoubleCheck.provider(new SingletonProvider2(this, 50));
        this.libraryMapper = DoubleCheck.provider(new SingletonProvider2(this, 51));
        this.playHistoryDao = DoubleCheck.provider(new SingletonProvider2(this, 52));
        this.recommendationRepository = DoubleCheck.provider(new SingletonProvider2(this, 53));
        this.castManager = DoubleCheck.provider(new SingletonProvider2(this, 54));
        this.systemClock = DoubleCheck.provider(new SingletonProvider2(this, 55));
        this.lyricsSettings = DoubleCheck.provider(new SingletonProvider2(this, 56));
        this.artworkLoader = DoubleCheck.provider(new SingletonProvider2(this, 57));
        this.playlistRepository = DoubleCheck.provider(new SingletonProvider2(this, 58));
        this.favoriteRepository = DoubleCheck.provider(new SingletonProvider2(this, 59));
        this.downloadRepository = DoubleCheck.provider(new SingletonProvider2(this, 60));
        this.sessionRepository = DoubleCheck.provider(new SingletonProvider2(this, 61));
        this.shareRepository = DoubleCheck.provider(new SingletonProvider2(this, 62));
        this.clipboardHelper = DoubleCheck.provider(new SingletonProvider2(this, 63));
        this.broadcastReceiverFactory = DoubleCheck.provider(new SingletonProvider2(this, 64));
        this.serviceLocator = DoubleCheck.provider(new SingletonProvider2(this, 65));
        this.playHistoryRepository = DoubleCheck.provider(new SingletonProvider2(this, 66));
        this.genreDao = DoubleCheck.provider(new SingletonProvider2(this, 67));
        this.artistDao = DoubleCheck.provider(new SingletonProvider2(this, 68));
        this.albumRepository = DoubleCheck.provider(new SingletonProvider2(this, 69));
        this.scanWorkerFactory = DoubleCheck.provider(new SingletonProvider2(this, 70));
        this.podcastRepository = DoubleCheck.provider(new SingletonProvider2(this, 71));
        this.eventBus = DoubleCheck.provider(new SingletonProvider2(this, 72));
        this.eventBusSource = DoubleCheck.provider(new SingletonProvider2(this, 73));
        this.importRepository = DoubleCheck.provider(new SingletonProvider2(this, 74));
        this.deepLinkHandler = DoubleCheck.provider(new SingletonProvider2(this, 75));
        this.themeManager = DoubleCheck.provider(new SingletonProvider2(this, 76));
        this.shortcutHelper = DoubleCheck.provider(new SingletonProvider2(this, 77));
        this.reportRepository = DoubleCheck.provider(new SingletonProvider2(this, 78));
        this.reportSender = DoubleCheck.provider(new SingletonProvider2(this, 79));
        this.crashReporter = DoubleCheck.provider(new SingletonProvider2(this, 80));
    }

    /**
     * Both fields stay null until the matching method below first runs, and they are read and
     * written only while holding the component's monitor.
     */
    private ChatApiClient chatApiClient;
    private MusicAssistant musicAssistant;

    // The assistant's chat client and the assistant, each built once on first use (AssistantModule).
    public final synchronized ChatApiClient chatApiClient() {
        // The method is synchronized on the component, so concurrent first calls build one client.
        // If the module returned null, the next call would try again.
        if (chatApiClient == null) chatApiClient = AssistantModule.chatApiClient(this);
        return chatApiClient;
    }

    public final synchronized MusicAssistant musicAssistant() {
        // This uses the same lock as chatApiClient(). Every MessageStore view model gets its
        // assistant from here, so they all share one instance.
        if (musicAssistant == null) musicAssistant = AssistantModule.musicAssistant(this);
        return musicAssistant;
    }

    // Unscoped binding: a new loader on each call.
    public final NeteaseLyricsLoader lyricsResolver() {
        // The loader is new on each call, but every loader uses the same cached NeteaseMusicApi
        // from the libraryRepository binding.
        return new NeteaseLyricsLoader((NeteaseMusicApi) this.libraryRepository.get());
    }

    // Unscoped binding: the local library scan's dependencies, new on each call.
    public final LibraryRepository accountSession() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.application);
        // A new FolderStore is made each call, but Android keeps one SharedPreferences object per
        // file name, so every store reads and writes the same library_scan values.
        FolderStore settings = new FolderStore(context.getSharedPreferences("library_scan", Context.MODE_PRIVATE));
        // Only the session and its settings wrapper are new; the database, DAO and clock are the
        // cached singletons.
        return new LibraryRepository(context, (CybeNorDatabase) this.database.get(), (LibraryDao) this.libraryDao.get(), settings, (SystemClock2) this.systemClock.get());
    }

    /**
     * The view models the component injects, each new per request; any other class is made by its
     * no-argument constructor, or an AndroidViewModel by its Application one.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        // A new factory is returned per call. ViewModelProvider keeps what it creates in the
        // owner's store, so create runs once per class and key for a store. It runs again only
        // after that store is cleared, which MainActivity does on a destroy that is not a
        // configuration change.
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                // Classes are matched exactly, so a subclass of any class listed here falls
                // through to the default at the end.
                if (modelClass == LibraryViewModel.class) {
                    return (T) new LibraryViewModel((LibraryDao) libraryDao.get(), accountSession(), (PlaybackController) playbackController.get(), (FavoriteRepository) favoriteRepository.get(), (NeteaseMusicApi) libraryRepository.get());
                }
                if (modelClass == MediaScanViewModel.class) {
                    // A single accountSession() call feeds both arguments, so the view model and
                    // the session share one settings object; two calls would create two separate
                    // FolderStore objects.
                    LibraryRepository session = accountSession();
                    return (T) new MediaScanViewModel(session.settings, session, (MediaRepository) playerController.get());
                }
                if (modelClass == SearchViewModel.class) {
                    return (T) new SearchViewModel((LibraryDao) libraryDao.get(), (PlaybackController) playbackController.get());
                }
                if (modelClass == ServerViewModel.class) {
                    // This view model takes no bindings, so each instance is built with nothing
                    // from the component.
                    return (T) new ServerViewModel();
                }
                if (modelClass == DrawerController.class) {
                    return (T) new DrawerController((PlaybackController) playbackController.get());
                }
                if (modelClass == LyricsViewModel.class) {
                    // Each lyrics view model gets its own new PlayerConnection over the shared
                    // playback controller, plus a lyric source built over the shared API.
                    return (T) new LyricsViewModel(LyricsViewModelKt.neteaseLyricSource((NeteaseMusicApi) libraryRepository.get()), new PlayerConnection((PlaybackController) playbackController.get()), (LyricsSettings) lyricsSettings.get());
                }
                if (modelClass == MusicStore.class) {
                    // The library view model and the queue view model below both wrap the same
                    // cached MediaRepository, so they see one shared player state.
                    return (T) new MusicStore((MediaRepository) playerController.get());
                }
                if (modelClass == QueueController.class) {
                    return (T) new QueueController((MediaRepository) playerController.get());
                }
                if (modelClass == MessageStore.class) {
                    // The assistant is the component's single lazily built instance, so every
                    // MessageStore shares it.
                    return (T) new MessageStore((LyricsDao) lyricsDao.get(), AssistantModule.llmConfigStore(AppComponentImpl.this), (MemoryManager) memoryManager.get(), musicAssistant());
                }
                if (modelClass == SmbBrowserViewModel.class) {
                    // A new DatabaseWrapper is built around the database held by the ArtistDao
                    // binding; every other argument is a cached binding.
                    return (T) new SmbBrowserViewModel((PlayHistoryDao) playHistoryDao.get(), (LibraryDao) libraryDao.get(), (GenreDao) genreDao.get(), new DatabaseWrapper(((ArtistDao) artistDao.get()).database), (AlbumRepository) albumRepository.get(), (PlaybackController) playbackController.get(), (DownloadStore) downloadStore.get(), (MediaRepository) playerController.get(), (AudioTagResolver) podcastRepository.get(), (CoverArtFetcher) importRepository.get());
                }
                if (modelClass == ImportViewModel.class) {
                    // Each import view model gets its own LinkImporter, but they all work over the
                    // one shared PlaylistRepository.
                    return (T) new ImportViewModel(new LinkImporter((PlaylistRepository) playlistRepository.get()));
                }
                if (modelClass == PlaylistState.class) {
                    // queueRepository is passed where a UrlResolver is expected, and
                    // sessionRepository where a FlowEntry is expected; both casts are fixed by the
                    // bindings behind those ids.
                    return (T) new PlaylistState((NeteaseMusicApi) libraryRepository.get(), (FavoriteRepository) favoriteRepository.get(), (UrlResolver) queueRepository.get(), (DownloadRepository) downloadRepository.get(), (PlaybackController) playbackController.get(), (FlowEntry) sessionRepository.get());
                }
                if (modelClass == VideoSource.class) {
                    return (T) new VideoSource((LyricsSync) lyricsSync.get());
                }
                if (modelClass == DailyRecommendViewModel.class) {
                    return (T) new DailyRecommendViewModel((LibraryDao) libraryDao.get(), (PlaybackController) playbackController.get(), (DownloadStore) downloadStore.get());
                }
                if (modelClass == FileImporter.class) {
                    // backups go to Downloads/CybeNorMusic, restored artist covers to where findArtistCovers looks
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(application);
                    // The backup manager is new for each view model. The Downloads directory is
                    // looked up on external storage when the view model is created.
                    return (T) new FileImporter(new BackupManager((PlaybackRepository) cacheSyncer.get(), new java.io.File(context.getFilesDir(), "artist_covers")), android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS));
                }
                if (modelClass == PlaybackViewModel.class) {
                    // Each PlaybackViewModel gets a freshly built lyricsResolver(), which shares
                    // the cached API.
                    return (T) new PlaybackViewModel((PlaybackController) playbackController.get(), lyricsResolver(), (LibraryDao) libraryDao.get());
                }
                // The fallback needs the Application, which is taken from the module's context
                // rather than from the creation extras.
                Application app = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(application).getApplicationContext();
                // create throws for a class that has neither constructor, so any view model whose
                // constructor takes other arguments needs its own case above.
                return ViewModelProvider.AndroidViewModelFactory.getInstance(app).create(modelClass, extras);
            }
        };
    }

    /**
     * This is the entry point through which Hilt's ServiceComponentManager obtains a builder from
     * the application's component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // The service passed in is not kept, so the builder holds no state and can be
                // reused.
                return this;
            }

            @Override
            public ServiceComponent build() {
                // Each build makes a new HiltServiceComponent bound to this component, which is
                // how the service reaches the cached singletons.
                return new HiltServiceComponent(AppComponentImpl.this);
            }
        };
    }
}
