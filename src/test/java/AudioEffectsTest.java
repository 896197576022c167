import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import com.cybenor.music.kt.CybeNorApplication;
import com.cybenor.music.kt.MainActivity;
import com.cybenor.music.kt.data.service.MediaPlaybackService;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import com.cybenor.music.kt.PlaybackTestBase;
import unnamed.AppComponentImpl;
import unnamed.AudioFxController;
import unnamed.EqualizerPrefs;
import unnamed.EqualizerPresets;
import unnamed.FloatingLabelOverlay;
import unnamed.PlaybackController;
import unnamed.PlaybackItem;
import unnamed.ScreenState;

/**
 * Volume and crossfade, the audio effects and the desktop lyric, through MediaPlaybackService (a
 * MediaController on its session), the component's instances and the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioEffectsTest extends PlaybackTestBase {
    AppComponentImpl component;

    @Override
    protected void start() throws Exception {
        super.start();
        component = CybeNorApplication.component(app);
    }

    /** A song whose file is a mono 16-bit WAV of the given seconds at 8 kHz. */
    @Override
    protected PlaybackItem song(int id, int seconds) throws IOException {
        return song(id, seconds, 8000, 16);
    }

    float volume() {
        return playback.getPlayer().getVolume();
    }

    /** Saves the equalizer screen's settings as the screen does, with the crossfade switch and seconds set. */
    void crossfade(boolean on, int seconds) {
        EqualizerPrefs prefs = (EqualizerPrefs) component.audioFocusManager.get();
        ScreenState s = (ScreenState) prefs.state.getValue();
        prefs.saveSettings(new ScreenState(s.enabled, s.preset, s.bandGains, s.bassStrength, s.loudnessGain, s.spatial, on, seconds));
    }

    String say(String command) throws InterruptedException {
        return ((unnamed.AiReply) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> component.musicAssistant().handleMusicCommand(command, done))).content;
    }

    @Test
    public void crossfadeFadesTracksInOnTheUsersVolume() throws Exception {
        start();
        crossfade(true, 2);
        playback.playListAt(0, Arrays.asList(song(1, 120), song(2, 120), song(3, 120)));
        // a track starts silent and fades in over 2 s, then plays at full volume
        await(() -> media.isPlaying() && "1".equals(current()) && volume() < 0.5f);
        await(() -> volume() == 1f);
        // so does the next one
        media.seekToNextMediaItem();
        await(() -> volume() < 0.5f);
        // the user's volume from the assistant's quick command scales the fade; crossfade switched
        // off mid-fade puts the track at the user's volume at once
        assertEquals("音量已调小到 90", say("小点声"));
        crossfade(false, 2);
        await(() -> volume() == 0.9f);
        assertEquals("已静音", say("静音"));
        assertEquals(0f, volume(), 0f);
        // a fade longer than 12 s is taken as 12 s: a quarter of the volume 3 s into a track
        say("大点声");
        crossfade(true, 20);
        media.seekToNextMediaItem();
        await(() -> volume() == 0f);
        long started = android.os.SystemClock.elapsedRealtime();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (volume() < 0.025f && System.nanoTime() < end) {
            // a track that starts (at silence) starts the count
            if (volume() == 0f) started = android.os.SystemClock.elapsedRealtime();
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(android.os.SystemClock.elapsedRealtime() - started < 4000);
    }

    /**
     * A device's equalizer as Android reports it: five bands at 60 Hz, 230 Hz, 910 Hz, 3.6 kHz and
     * 14 kHz, levels from -15 to +15 dB (Robolectric's own reports no centre frequencies or range).
     */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            ByteBuffer p = param.duplicate().order(ByteOrder.nativeOrder());
            int id = p.getInt();
            ByteBuffer value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
            if (id == Equalizer.PARAM_LEVEL_RANGE) value.putShort((short) -1500).putShort((short) 1500);
            else if (id == Equalizer.PARAM_CENTER_FREQ) value.putInt(new int[] {60000, 230000, 910000, 3600000, 14000000}[p.getInt()]);
            else return super.getDefaultParameter(param);
            return Optional.of(ByteBuffer.wrap(value.array()));
        }
    }

    @Test
    @Config(shadows = DeviceEqualizer.class)
    public void effectsFollowTheEqualizerSettingsOnTheSessionWhenReady() throws Exception {
        start();
        // the equalizer page's "rock" preset, its ten bands brought to the five that the settings keep
        EqualizerPrefs prefs = (EqualizerPrefs) component.audioFocusManager.get();
        prefs.saveSettings(new ScreenState(true, "rock", EqualizerPresets.shelfGains("rock"), 50, 30, true, false, 4));
        assertEquals("5.1,-3,4,11,11", app.getSharedPreferences("equalizer", 0).getString("eq_band_gains", ""));
        playback.playListAt(0, Arrays.asList(song(1, 120), song(2, 120)));
        await(() -> media.isPlaying());
        AudioFxController fx = (AudioFxController) component.settingsState.get();
        Equalizer eq = fx.equalizer;
        assertNotNull(eq);
        // the curve at the device's bands, in millibels
        short[] levels = new short[5];
        for (short band = 0; band < 5; band++) levels[band] = eq.getBandLevel(band);
        assertEquals("[514, -252, 352, 1046, 1100]", Arrays.toString(levels));
        assertTrue(eq.getEnabled());
        assertTrue(fx.bassBoost.getEnabled());
        assertEquals(500, fx.bassBoost.getRoundedStrength());
        assertEquals(300f, fx.loudnessEnhancer.getTargetGain(), 0f);
        assertTrue(fx.virtualizer.getEnabled());
        // switched off: the next READY (a seek) applies it to the same session's effects
        prefs.saveSettings(new ScreenState(false, "rock", EqualizerPresets.shelfGains("rock"), 50, 30, false, false, 4));
        media.seekTo(30000);
        await(() -> !eq.getEnabled());
        assertSame(eq, fx.equalizer);
        assertFalse(fx.bassBoost.getEnabled());
        assertEquals(0f, fx.loudnessEnhancer.getTargetGain(), 0f);
        assertFalse(fx.virtualizer.getEnabled());
    }

    void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps the last view showing text (or described by it), or the first clickable parent. */
    void tap(Activity activity, String text) throws InterruptedException {
        settle();
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View v = found.get(found.size() - 1);
        while (v != null && !v.performClick()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        settle();
    }

    boolean shown(FloatingLabelOverlay overlay) {
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().contains(overlay.container);
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void desktopLyricTurnsOnAndOffFromSettingsAndTheNotification() throws Exception {
        start();
        FloatingLabelOverlay overlay = (FloatingLabelOverlay) component.reportSender.get();
        // the tablet's rail opens the settings; the desktop lyric page has its switch
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity, "设置");
        tap(activity, "桌面歌词");
        // without the draw-over-apps permission its settings page opens and the lyric stays off
        tap(activity, "桌面歌词");
        Intent asked = Shadows.shadowOf((Application) app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertFalse(shown(overlay));
        ShadowSettings.setCanDrawOverlays(true);
        tap(activity, "桌面歌词");
        await(() -> shown(overlay));
        assertTrue(app.getSharedPreferences("desktop_lyric", 0).getBoolean("enabled", false));
        assertEquals(0, overlay.layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // the window's lock button: touches go through and the button hides
        overlay.lockLabel.performClick();
        await(() -> (overlay.layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals(View.GONE, overlay.lockLabel.getVisibility());
        // the notification's lyric button turns it off, and on again
        SessionCommand lyrics = new SessionCommand("cybenor.custom.LYRICS", Bundle.EMPTY);
        media.sendCustomCommand(lyrics, Bundle.EMPTY);
        await(() -> !shown(overlay));
        assertFalse(app.getSharedPreferences("desktop_lyric", 0).getBoolean("enabled", true));
        media.sendCustomCommand(lyrics, Bundle.EMPTY);
        await(() -> shown(overlay));
        // and the settings switch turns it off
        tap(activity, "桌面歌词");
        await(() -> !shown(overlay));
        assertTrue(((ViewGroup) overlay.container).getChildCount() > 0);
    }
}
