package com.cybenor.music.kt;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.media3.session.MediaController;
import com.cybenor.music.kt.data.service.MediaPlaybackService;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PlaybackController;
import unnamed.PlaybackItem;
import unnamed.SortMode;
import unnamed.TestSupport;

/**
 * What the playback tests share: MediaPlaybackService created as the system would, the
 * PlaybackController that it and the screens share, and a MediaController on its session.
 */
public abstract class PlaybackTestBase {
    protected final Context app = RuntimeEnvironment.getApplication();
    protected ServiceController<MediaPlaybackService> running;
    protected PlaybackController playback;
    protected MediaController media;

    protected void start() throws Exception {
        running = Robolectric.buildService(MediaPlaybackService.class).create();
        playback = running.get().getController();
        assertSame(CybeNorApplication.component(app).playbackController.get(), playback);
        ListenableFuture<MediaController> future = new MediaController.Builder(app, running.get().mediaSession.getToken()).buildAsync();
        await(future::isDone);
        media = future.get();
    }

    @After
    public void stop() {
        // the controller outlives the service: its player stops, so that it plays on beside no later test
        if (playback != null) playback.getPlayer().stop();
        if (media != null) media.release();
        // the session must go: media3 allows one session per id in the process
        if (running != null) running.destroy();
        media = null;
        running = null;
        playback = null;
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * A song whose file is a mono 8-bit WAV of the given seconds at 4 kHz (larger files can stall
     * in buffering under Robolectric); it plays by the clock (ClockAudioTrack).
     */
    protected PlaybackItem song(int id, int seconds) throws IOException {
        return song(id, seconds, 4000, 8);
    }

    /** A song whose file is a mono WAV of silence of the given seconds, sample rate and bits. */
    protected PlaybackItem song(int id, int seconds, int rate, int bits) throws IOException {
        File file = TestSupport.INSTANCE.wav(new File(app.getFilesDir(), "song" + id + ".wav"), seconds, rate, bits);
        return new PlaybackItem(id, "Song " + id, "Artist", "Album", seconds, file.getPath(), null, SortMode.Local, null, null, 0L, 0);
    }

    /** Songs of the given ids, each of the given seconds. */
    protected List<PlaybackItem> songsOf(int seconds, int... ids) throws IOException {
        List<PlaybackItem> list = new ArrayList<>();
        for (int id : ids) list.add(song(id, seconds));
        return list;
    }

    protected String current() {
        return media.getCurrentMediaItem() == null ? null : media.getCurrentMediaItem().mediaId;
    }

    protected int shown() {
        return playback.getState().getValue().current == null ? 0 : playback.getState().getValue().current.id;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // the clock moves with real time, so the player's thread keeps pace on a busy machine too; it
        // moves at least once, as between two taps: a MediaController takes no position from its
        // session that is as old as its last play or pause, and a paused session sends no newer one
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        do {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.nanoTime() < end);
        assertTrue(done.getAsBoolean());
    }
}
