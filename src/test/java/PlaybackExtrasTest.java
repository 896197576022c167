import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.os.Bundle;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import com.cybenor.music.kt.CybeNorApplication;
import com.cybenor.music.kt.R;
import com.cybenor.music.kt.data.db.CybeNorDatabase;
import com.cybenor.music.kt.data.service.MediaPlaybackService;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import com.cybenor.music.kt.PlaybackTestBase;
import unnamed.ClockAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import unnamed.ColorPalettes;
import unnamed.ComposeView;
import unnamed.ComposerImpl;
import unnamed.CompositionLocals;
import unnamed.DispatchingLambda;
import unnamed.DrawerController;
import unnamed.MutableStateHolder;
import unnamed.PlaybackController;
import unnamed.PlaybackItem;
import unnamed.SleepTimerKt;
import unnamed.SleepTimerState;
import unnamed.SortMode;
import unnamed.ThemeLocals;
import unnamed.ThemeMode;
import unnamed.TimerSelection;

/**
 * Sleep timer, headphones unplugged and the notification's custom buttons, through the
 * PlaybackController that the screens and MediaPlaybackService share and a MediaController on the
 * service, playing WAV files the test writes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClockAudioTrack.class)
public class PlaybackExtrasTest extends PlaybackTestBase {
    @After
    @Override
    public void stop() {
        PlaybackController controller = playback;
        super.stop();
        // the controller outlives the service; its player would play on beside the next tests
        if (controller != null) controller.getPlayer().release();
    }

    /** A song of 2000 s, longer than a timer of 15 minutes runs twice. */
    PlaybackItem song(int id) throws IOException {
        return song(id, 2000);
    }

    List<PlaybackItem> songs(int... ids) throws IOException {
        return songsOf(2000, ids);
    }

    @Test
    public void pausesWhenHeadphonesAreUnplugged() throws Exception {
        start();
        // unplugged with nothing to play: nothing happens
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        playback.playListAt(0, songs(1, 2));
        await(() -> media.isPlaying());
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        await(() -> !media.getPlayWhenReady() && !media.isPlaying() && !playback.getPlayer().getPlayWhenReady());
        // unplugged again while paused: it stays paused, and plays on when asked
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        media.play();
        await(() -> media.isPlaying());
        assertEquals("1", current());
    }

    SleepTimerState timer() {
        return playback.sleepTimer.getValue();
    }

    /**
     * Moves the clock on by whole seconds, one at a time, as the countdown ticks, giving the player's
     * thread some real time to keep pace.
     */
    void seconds(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(5);
        }
    }

    /** The sleep-timer sheet's view model, as the main screen gets it. */
    DrawerController drawer() {
        return CybeNorApplication.component(app).viewModelFactory().create(DrawerController.class, new androidx.lifecycle.viewmodel.MutableCreationExtras());
    }

    /**
     * Opens the sleep-timer sheet as the main screen shows it: its dialog on the controller's timer,
     * with the start and cancel actions the scaffold hands it.
     */
    View sheet(DrawerController drawer, MutableStateHolder open) {
        open.setValue(Boolean.TRUE);
        SleepTimerState state = drawer.controller.getEqualizerState().getValue();
        Function2 dialog = (composer, changed) -> {
            SleepTimerKt.sleepTimerDialog(state, new TimerSelection(drawer, open, (byte) 0), new DispatchingLambda(drawer, open, (byte) 14), () -> {
                open.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, (ComposerImpl) composer, 3072);
            return Unit.INSTANCE;
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return ComposeView.setContent(activity, (Function2) (composer, changed) -> {
            CompositionLocals.provide(ThemeLocals.LOCAL_COLORS.provides(ColorPalettes.schemeFor(ThemeMode.System, false)), dialog, (ComposerImpl) composer, 0);
            return Unit.INSTANCE;
        });
    }

    /** Taps the text, or the nearest clickable view around it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (view != null && !view.performClick()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertNotNull(text, view);
    }

    /** Flips the switch of the sheet's row with the title. */
    static void toggle(View root, String title) {
        ViewGroup row = (ViewGroup) find(root, title).getParent().getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).isClickable()) {
                assertTrue(title, row.getChildAt(i).performClick());
                return;
            }
        }
        throw new AssertionError("no switch beside " + title);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void sleepTimerCountsDownFadesAndCancels() throws Exception {
        start();
        playback.playListAt(0, songs(1, 2));
        await(() -> media.isPlaying());
        DrawerController drawer = drawer();
        MutableStateHolder open = new MutableStateHolder(Boolean.TRUE);
        // cancelling with no timer running only closes the sheet
        new DispatchingLambda(drawer, open, (byte) 14).invoke();
        assertEquals(Boolean.FALSE, open.getValue());
        assertFalse(timer().active);
        // 15 minutes, fading out
        View sheet = sheet(drawer, open);
        tap(sheet, app.getString(R.string.sleep_timer_minutes_n, 15));
        toggle(sheet, app.getString(R.string.sleep_timer_fade));
        tap(sheet, app.getString(R.string.sleep_timer_start));
        assertEquals(Boolean.FALSE, open.getValue());
        assertTrue(timer().active);
        assertEquals(900, timer().remainingSeconds);
        seconds(870);
        assertEquals(30, timer().remainingSeconds);
        assertEquals(1f, playback.getPlayer().getVolume(), 0.001f);
        // the last 20 seconds fade out
        seconds(20);
        assertEquals(10, timer().remainingSeconds);
        assertEquals(0.5f, playback.getPlayer().getVolume(), 0.001f);
        assertTrue(media.getPlayWhenReady());
        // closing the sheet leaves the timer running
        tap(sheet(drawer, open), app.getString(R.string.sleep_timer_close));
        assertEquals(Boolean.FALSE, open.getValue());
        seconds(10);
        await(() -> !media.getPlayWhenReady() && !media.isPlaying());
        assertFalse(timer().active);
        assertEquals(1f, playback.getPlayer().getVolume(), 0.001f);
        // started again, as last time, and cancelled while fading: the music plays on at full volume
        media.play();
        await(() -> media.isPlaying());
        tap(sheet(drawer, open), app.getString(R.string.sleep_timer_start));
        assertEquals(900, timer().remainingSeconds);
        seconds(895);
        assertTrue(playback.getPlayer().getVolume() < 0.5f);
        // the sheet's cancel action (on the Compose stand-in, the dialog's cancel button reaches another remembered action)
        sheet(drawer, open);
        new DispatchingLambda(drawer, open, (byte) 14).invoke();
        assertEquals(Boolean.FALSE, open.getValue());
        assertFalse(timer().active);
        assertEquals(1f, playback.getPlayer().getVolume(), 0.001f);
        seconds(10);
        assertTrue(media.getPlayWhenReady());
    }

    @Test
    public void sleepTimerStopsAfterThisSong() throws Exception {
        start();
        playback.playListAt(0, songs(1, 2, 3));
        await(() -> media.isPlaying());
        DrawerController drawer = drawer();
        MutableStateHolder open = new MutableStateHolder(Boolean.FALSE);
        View sheet = sheet(drawer, open);
        tap(sheet, app.getString(R.string.sleep_timer_minutes_n, 15));
        toggle(sheet, app.getString(R.string.sleep_timer_stop_after_song));
        toggle(sheet, app.getString(R.string.sleep_timer_fade));
        tap(sheet, app.getString(R.string.sleep_timer_start));
        seconds(902);
        // time is up while the song still plays: the timer waits for its end, fading out in 20 steps
        assertTrue(timer().active);
        assertTrue(timer().waiting);
        assertTrue(media.isPlaying());
        assertEquals(0.9f, playback.getPlayer().getVolume(), 0.001f);
        seconds(20);
        assertEquals(0f, playback.getPlayer().getVolume(), 0.001f);
        // the song is over: the next one is not played, and the volume is back
        String playing = current();
        for (int i = 0; i < 2500 && playing.equals(current()); i++) seconds(1);
        await(() -> !playing.equals(current()) && !media.getPlayWhenReady());
        assertFalse(timer().active);
        assertEquals(Integer.parseInt(current()), shown());
        assertEquals(1f, playback.getPlayer().getVolume(), 0.001f);
    }

    static final String FAVORITE = "cybenor.custom.FAVORITE";
    static final String LYRICS = "cybenor.custom.LYRICS";

    /** The notification's custom button for the action, as the system's media controls see it. */
    CommandButton button(String action) {
        for (CommandButton b : media.getCustomLayout()) {
            if (b.sessionCommand != null && action.equals(b.sessionCommand.customAction)) return b;
        }
        return null;
    }

    boolean shows(String action, int label, boolean enabled) {
        CommandButton b = button(action);
        return b != null && b.isEnabled == enabled && app.getString(label).contentEquals(b.displayName);
    }

    void press(String action) throws Exception {
        ListenableFuture<SessionResult> result = media.sendCustomCommand(new SessionCommand(action, Bundle.EMPTY), Bundle.EMPTY);
        await(result::isDone);
        assertEquals(SessionResult.RESULT_SUCCESS, result.get().resultCode);
    }

    /** The song ids in the Favorites table of the app's database. */
    String favourites() {
        CybeNorDatabase db = (CybeNorDatabase) CybeNorApplication.component(app).database.get();
        List<String> ids = new ArrayList<>();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT SongId FROM Favorites ORDER BY SongId")) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return String.join(",", ids);
    }

    @Test
    public void notificationButtonsToggleTheFavouriteAndTheDesktopLyric() throws Exception {
        start();
        // nothing plays: the favourite button is off and pressing it stores nothing
        await(() -> shows(FAVORITE, R.string.notif_favorite_add, false) && shows(LYRICS, R.string.notif_desktop_lyric_on, true));
        press(FAVORITE);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("", favourites());
        playback.playListAt(0, songs(1, 2));
        await(() -> media.isPlaying() && shows(FAVORITE, R.string.notif_favorite_add, true));
        press(FAVORITE);
        await(() -> "1".equals(favourites()) && shows(FAVORITE, R.string.notif_favorite_remove, true));
        // the next song is no favourite yet; pressed twice, it is one and then not again
        media.seekToNextMediaItem();
        await(() -> "2".equals(current()) && shows(FAVORITE, R.string.notif_favorite_add, true));
        press(FAVORITE);
        await(() -> "1,2".equals(favourites()) && shows(FAVORITE, R.string.notif_favorite_remove, true));
        press(FAVORITE);
        await(() -> "1".equals(favourites()) && shows(FAVORITE, R.string.notif_favorite_add, true));
        // the desktop lyric needs the overlay permission: without it, its settings page opens
        press(LYRICS);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Shadows.shadowOf((Application) app).getNextStartedActivity().getAction());
        assertTrue(shows(LYRICS, R.string.notif_desktop_lyric_on, true));
        ShadowSettings.setCanDrawOverlays(true);
        press(LYRICS);
        await(() -> shows(LYRICS, R.string.notif_desktop_lyric_off, true));
        press(LYRICS);
        await(() -> shows(LYRICS, R.string.notif_desktop_lyric_on, true));
    }
}
