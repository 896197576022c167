/*
 * Runs the Media3 playback session as an Android service. Creation follows a fixed order: Hilt
 * fills the injected fields, the base service is created, and the playback controller starts. Next
 * the lyric job and notification channel are set up, and a MediaSession is built around the
 * controller's ExoPlayer before the button refresh job starts against it. All coroutines run in
 * serviceScope, which onDestroy cancels before it releases the session.
 */
package com.cybenor.music.kt.data.service;

import kotlin.LazyKt;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSessionService;

import com.cybenor.music.kt.R;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.ArrayList;

import unnamed.AppComponentImpl;
import unnamed.BackgroundTask;
import androidx.media3.common.Player;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CrashReporter;
import androidx.media3.common.util.BitmapLoader;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlin.Result;
import unnamed.FlowEntry;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.HiltServiceComponent;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.LyricSettings;
import unnamed.PlaybackController;
import unnamed.PlaybackServiceInjector;
import unnamed.DispatchingLambda2;
import unnamed.ReportRepository;
import unnamed.ResultUtils;
import unnamed.ServiceDelegate;
import unnamed.LibraryDao;
import unnamed.TaskCoroutine;
import kotlinx.coroutines.Job;
import kotlin.Unit;

public final class MediaPlaybackService extends MediaSessionService implements GeneratedComponentManagerHolder {
    
    public static final int DEFAULT_FLAG = 0;
    
    public PlaybackController controller;
    
    public LyricSettings desktopLyric;
    
    public LibraryDao libraryDao;
    
    public FlowEntry sessionDao;
    
    public CrashReporter settingsDao;
    
    public ReportRepository desktopLyricHost;
    
    public MediaSession mediaSession;
    
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; Main.immediate
     * runs launched work at once when the caller is already on the main thread.
     */
    public final CoroutineScope serviceScope;
    
    /**
     * Built once, on first use, by componentManager() with double-checked locking on
     * componentLock; volatile makes the finished instance visible to other threads.
     */
    public volatile ServiceComponentManager componentManagerInstance;
    
    public final Object componentLock;
    
    public boolean componentInjected;
    
    public MediaPlaybackService() {
        super();
        CompletableJob dispatcher = SupervisorKt.SupervisorJob(null);
        this.componentLock = new Object();
        this.componentInjected = false;
        this.serviceScope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(Dispatchers.getMain().getImmediate()));
        // The lazy value becomes the media notification provider in onCreate and the
        // ServiceDelegate becomes the session callback; both fields are final, so neither is
        // swapped later.
        this.playerHolder = LazyKt.lazy(new DispatchingLambda2(this, (byte) 4));
        this.sessionCallbackHolder = new ServiceDelegate(this, (byte) 22);
    }
    
    // Hilt field injection, done once before the service is created
    public final void injectIfNeeded() {
        // The flag is set before the providers are read, so the fields are filled at most once per
        // service object; super.onCreate below runs after the fields are filled, so the base
        // service starts with them set.
        if (!this.componentInjected) {
            this.componentInjected = true;
            PlaybackServiceInjector injector = (PlaybackServiceInjector) this.generatedComponent();
            MediaPlaybackService service = (MediaPlaybackService) UnsafeCasts.unsafeCast(this);
            AppComponentImpl parent = ((HiltServiceComponent) injector).parent;
            service.controller = (PlaybackController) parent.playbackController.get();
            service.desktopLyricHost = (ReportRepository) parent.reportRepository.get();
            service.desktopLyric = (LyricSettings) parent.broadcastReceiverFactory.get();
            service.libraryDao = (LibraryDao) parent.libraryDao.get();
            service.sessionDao = (FlowEntry) parent.sessionRepository.get();
            service.settingsDao = (CrashReporter) parent.crashReporter.get();
        }
        super.onCreate();
    }
    
    public final Lazy playerHolder;
    
    public final PlaybackController getController() {
        PlaybackController controller = this.controller;
        if (controller == null) {
            // Mirrors a Kotlin lateinit check: reading the controller before injectIfNeeded has
            // run throws UninitializedPropertyAccessException instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        return controller;
    }
    
    /** The library DAO, whose favourites the custom favourite command toggles. */
    public final LibraryDao trackDao() {
        // Returns the field directly, without the uninitialized check in getLibraryDao, so it is
        // null if called before injection.
        return this.libraryDao;
    }

    public final LibraryDao getLibraryDao() {
        LibraryDao libraryDao = this.libraryDao;
        if (libraryDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("libraryDao");
            throw null;
        }
        return libraryDao;
    }
    
    public final LyricSettings getDesktopLyric() {
        LyricSettings desktopLyric = this.desktopLyric;
        if (desktopLyric == null) {
            Intrinsics.throwUninitializedPropertyAccessException("desktopLyric");
            throw null;
        }
        return desktopLyric;
    }
    
    @Override
    public final void onCreate() {
        this.injectIfNeeded();
        // Injection has to come first, because getController() throws until the controller field
        // is set.
        this.getController().start();
        ReportRepository lyricHost = this.desktopLyricHost;
        if (lyricHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("desktopLyricHost");
            throw null;
        }
        CoroutineScope scope = this.serviceScope;
        // Start the desktop lyric job unless one is already running
        Job job = lyricHost.job;
        // Checking isActive keeps a second launch from running beside a live one; a job that is
        // null, completed or cancelled is simply replaced.
        if (job == null || !job.isActive()) {
            lyricHost.job = BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new TaskCoroutine(lyricHost, null, (byte) 4));
        }
        NotificationManager nm = this.getSystemService(NotificationManager.class);
        // The channel is created only when missing; low importance means no sound, public
        // visibility shows it in full on the lock screen, and no launcher badge appears.
        if (nm.getNotificationChannel("cybenor_playback") == null) {
            String name = this.getString(R.string.playback_channel_name);
            NotificationChannel channel = new NotificationChannel("cybenor_playback", name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(this.getString(R.string.playback_channel_description));
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(false);
            nm.createNotificationChannel(channel);
        }
        this.setMediaNotificationProvider((MediaNotification.Provider) this.playerHolder.getValue());
        this.setShowNotificationForIdlePlayer(MediaSessionService.SHOW_NOTIFICATION_FOR_IDLE_PLAYER_ALWAYS);
        MediaSession.Builder builder = new MediaSession.Builder((Context) this, (Player) this.getController().getPlayer());
        Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and an
        // empty Intent is used then so the PendingIntent still gets an intent.
        if (launchIntent == null) launchIntent = new Intent();
        Intent intent = launchIntent;
        // FLAG_IMMUTABLE is required when targeting Android 12 or later; FLAG_UPDATE_CURRENT makes
        // an existing matching PendingIntent take this intent's extras.
        PendingIntent activity = PendingIntent.getActivity((Context) this, 5, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // getClass() serves only as a null check, here and for the callback below, throwing
        // NullPointerException before a null reaches the builder.
        activity.getClass();
        builder.setSessionActivity(activity);
        ServiceDelegate callback = this.sessionCallbackHolder;
        callback.getClass();
        builder.setCallback(callback);
        MediaSession session = builder.build();
        this.mediaSession = session;
        // The session has to be assigned first, because startPlaybackLoop does nothing while
        // mediaSession is null.
        this.startPlaybackLoop();
        BuildersKt.launch(this.serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskCoroutine(this, null, (byte) 7));
    }
    
    public final ServiceDelegate sessionCallbackHolder;
    
    public final void startPlaybackLoop() {
        MediaSession session = this.mediaSession;
        if (session == null) return;
        // A newer refresh replaces one still reading, so an older state can't post its buttons last.
        if (this.buttonsJob != null) this.buttonsJob.cancel(null);
        // The task receives the session captured above rather than the field, so it keeps the
        // session that existed when it was launched.
        this.buttonsJob = BuildersKt.launch(this.serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(this, session, null, (byte) 10));
    }

    public Job buttonsJob;
    
    @Override
    public final void onDestroy() {
        // Cancelling the scope first stops the lyric, button and other service coroutines before
        // the session they may use is released.
        CoroutineScopeKt.cancel(this.serviceScope, null);
        MediaSession current = this.mediaSession;
        if (current != null) {
            try {
                current.release();
            } catch (Exception e) {
                // Release failures are ignored during shutdown
            }
        }
        // Clearing the field makes onGetSession return null, and updateNotification and
        // startPlaybackLoop return early once the service is gone.
        this.mediaSession = null;
        super.onDestroy();
    }
    
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        this.updateNotification();
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent; the base class's return value is not used.
        return MediaSessionService.START_STICKY;
    }
    
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        ExoPlayer player = this.getController().getPlayer();
        // When the app's task is removed, the service keeps running only if playback is set to
        // continue and the queue has items; for example, playWhenReady true with three items keeps
        // it alive.
        if (!player.getPlayWhenReady() || player.getMediaItemCount() == 0) {
            this.stopSelf();
        }
        super.onTaskRemoved(rootIntent);
    }
    
    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Every controller gets the same session; before onCreate sets it or after onDestroy this
        // is null, which Media3 treats as rejecting the connection.
        return this.mediaSession;
    }
    
    public final void updateNotification() {
        // Returns early when there is no session or the queue is empty; otherwise it only queries
        // player.isPlaying() and logs any throwable under the CybeNorNotif tag instead of letting
        // it propagate.
        if (this.mediaSession == null) return;
        ExoPlayer player = this.getController().getPlayer();
        if (player.getMediaItemCount() == 0) return;
        Object result;
        try {
            player.isPlaying();
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            Log.e("CybeNorNotif", "onUpdateNotification failed", error);
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    @Override
    public final ServiceComponentManager componentManager() {
        // The unlocked first check avoids taking the lock on every call; the second check inside
        // the lock stops two threads from both creating a manager.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }
}
