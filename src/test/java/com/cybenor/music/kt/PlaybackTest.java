package com.cybenor.music.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import com.cybenor.music.kt.data.service.MediaPlaybackService;
import com.google.common.util.concurrent.ListenableFuture;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ClockAudioTrack;
import unnamed.ActionRunnable;
import unnamed.AppComponentImpl;
import unnamed.PlaybackController;
import unnamed.PlaybackItem;
import unnamed.QueueMode;
import unnamed.QueueScreenActions;
import unnamed.SortMode;

/**
 * Playback jobs through the PlaybackController that the screens and MediaPlaybackService share,
 * with media commands sent by a MediaController on the service, playing WAV files the test writes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClockAudioTrack.class)
public class PlaybackTest extends PlaybackTestBase {
    List<PlaybackItem> songs(int... ids) throws IOException {
        return songsOf(120, ids);
    }

    /** The media ids in the session's queue, as the system's media controls see it. */
    String queue() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < media.getMediaItemCount(); i++) ids.add(media.getMediaItemAt(i).mediaId);
        return String.join(",", ids);
    }

    @Test
    public void playsAListFromAPosition() throws Exception {
        start();
        List<PlaybackItem> list = Arrays.asList(song(1, 120), song(2, 1), song(3, 120));
        // once through the list, so the last song stays current when it ends
        playback.setMode(QueueMode.Sequential);
        playback.playListAt(1, list);
        await(() -> media.getPlaybackState() == Player.STATE_READY && media.isPlaying());
        assertEquals("1,2,3", queue());
        assertEquals("2", current());
        assertEquals(2, shown());
        // the short song plays to its end and the next one follows, on the screen too
        await(() -> "3".equals(current()) && shown() == 3);
        // an empty list plays nothing and leaves the queue
        playback.playListAt(0, new ArrayList<>());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("1,2,3", queue());
        assertEquals(3, shown());
    }

    @Test
    public void mediaControlsPlayPauseStopSkipAndSeek() throws Exception {
        // an error counts as a second one within 5 s of the last; the clock starts where a device's has run longer
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        start();
        List<PlaybackItem> list = songs(1, 2, 3, 4);
        try (FileOutputStream out = new FileOutputStream(list.get(2).url)) {
            out.write("not audio".getBytes());
        }
        playback.playListAt(0, list);
        await(() -> media.isPlaying());
        media.pause();
        await(() -> !media.getPlayWhenReady() && !media.isPlaying());
        media.seekTo(5000);
        await(() -> media.getPlaybackState() == Player.STATE_READY && media.getCurrentPosition() == 5000);
        // the position ticker that the screen shows
        assertEquals((Object) 5000L, kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> kotlinx.coroutines.flow.FlowKt.first(playback.positionUpdates(250L), done)));
        media.stop();
        await(() -> media.getPlaybackState() == Player.STATE_IDLE);
        media.play();
        await(() -> media.isPlaying() && playback.getState().getValue().playing);
        media.seekToNext();
        await(() -> "2".equals(current()) && shown() == 2);
        media.seekToPreviousMediaItem();
        await(() -> "1".equals(current()) && shown() == 1);
        // song 3 can't be played: the player skips it to song 4
        media.seekToNextMediaItem();
        media.seekToNextMediaItem();
        await(() -> "4".equals(current()) && shown() == 4 && media.isPlaying());
        // back to it within 5 s: the second error pauses
        media.seekToPreviousMediaItem();
        await(() -> !media.getPlayWhenReady() && media.getPlayerError() != null);
        assertEquals(3, shown());
    }

    @Test
    public void editsTheQueue() throws Exception {
        start();
        List<PlaybackItem> list = songs(1, 2, 3, 4, 5, 6);
        // the first song repeats while the queue is edited
        playback.setMode(QueueMode.SingleRepeat);
        playback.playListAt(0, list.subList(0, 3));
        await(() -> media.isPlaying());
        playback.addSong(list.get(3), true);
        playback.addSong(list.get(4), false);
        playback.appendItems(list.subList(5, 6));
        await(() -> "1,4,2,3,5,6".equals(queue()));
        assertEquals("1", current());
        // removing from the queue screen; the current song gives way to the next
        ActionRunnable remove2 = new ActionRunnable(new QueueScreenActions(playback), list.get(1), (byte) 5);
        remove2.invoke();
        new ActionRunnable(new QueueScreenActions(playback), list.get(0), (byte) 5).invoke();
        await(() -> "4,3,5,6".equals(queue()) && "4".equals(current()) && shown() == 4 && media.isPlaying());
        // a song no longer in the queue changes nothing
        remove2.invoke();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("4,3,5,6", queue());
        playback.stopAndClear();
        await(() -> media.getMediaItemCount() == 0 && !media.isPlaying());
        assertNull(playback.getState().getValue().current);
    }

    @Test
    public void playModes() throws Exception {
        start();
        playback.playListAt(0, songs(1, 2, 3, 4, 5));
        await(() -> media.isPlaying());
        playback.setMode(QueueMode.SingleRepeat);
        await(() -> media.getRepeatMode() == Player.REPEAT_MODE_ONE);
        playback.playNext();
        await(() -> "1".equals(current()) && shown() == 1);
        playback.setMode(QueueMode.Shuffle);
        await(() -> media.getRepeatMode() == Player.REPEAT_MODE_ALL && playback.getState().getValue().mode == QueueMode.Shuffle);
        // the playing song stays first, the others follow in shuffled order
        List<String> order = Arrays.asList(queue().split(","));
        assertEquals("1", order.get(0));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), order.stream().sorted().collect(java.util.stream.Collectors.toList()));
        playback.setMode(QueueMode.Sequential);
        await(() -> media.getRepeatMode() == Player.REPEAT_MODE_OFF && "1,2,3,4,5".equals(queue()));
        playback.playAt(4);
        await(() -> "5".equals(current()) && shown() == 5);
        // past the last song, Sequential stays on it where List repeat starts again
        playback.playNext();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("5", current());
        playback.setMode(QueueMode.ListRepeat);
        playback.playNext();
        assertEquals(0, playback.getPlayer().getCurrentMediaItemIndex());
        assertEquals(1, shown());
        await(() -> media.getRepeatMode() == Player.REPEAT_MODE_ALL);
    }

    @Test
    public void savesTheQueueAndRestoresItAtTheNextStart() throws Exception {
        start();
        playback.setMode(QueueMode.SingleRepeat);
        playback.playListAt(1, songs(1, 2, 3));
        await(() -> app.getSharedPreferences("cybenor_state", 0).getString("play_queue_snapshot", "").startsWith("cybenor-queue-v1\t1\tSingleRepeat\n1\t"));
        stop();
        // the next start: the component as CybeNorApplication builds it, over the same preferences
        PlaybackController next = (PlaybackController) new AppComponentImpl(new ApplicationContextModule(app)).playbackController.get();
        next.start();
        await(() -> next.getPlayer().getMediaItemCount() == 3);
        assertEquals(1, next.getPlayer().getCurrentMediaItemIndex());
        assertEquals(Player.REPEAT_MODE_ONE, next.getPlayer().getRepeatMode());
        assertFalse(next.getPlayer().getPlayWhenReady());
        assertEquals(2, next.getState().getValue().current.id);
        assertEquals(QueueMode.SingleRepeat, next.getState().getValue().mode);
        next.getPlayer().release();
        // a damaged snapshot restores nothing
        app.getSharedPreferences("cybenor_state", 0).edit().putString("play_queue_snapshot", "garbage").commit();
        PlaybackController damaged = (PlaybackController) new AppComponentImpl(new ApplicationContextModule(app)).playbackController.get();
        damaged.start();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, damaged.getPlayer().getMediaItemCount());
        assertNull(damaged.getState().getValue().current);
        assertNotNull(damaged.getState().getValue().mode);
        damaged.getPlayer().release();
    }
}
