package com.cybenor.music.kt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionToken;
import com.cybenor.music.kt.data.service.MediaPlaybackService;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import unnamed.DrawerController;

/** The program starts as a user starts it: the Application builds its component, MainActivity composes the scaffold. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainActivityComposesTheScaffold() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar shows 50 ms after the bars are allowed (FlagDelayCoroutine).
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertSame(CybeNorApplication.component(activity), activity.component);
        assertNotNull(activity.contentView.getParent());
        ArrayList<View> found = new ArrayList<>();
        activity.contentView.findViewsWithText(found, activity.getString(R.string.nav_library), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        // The activity starts the playback service (Robolectric records the start; tests create it).
        assertEquals(MediaPlaybackService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // It asks for the runtime permissions not yet granted; once they are, a start asks for none.
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_AUDIO"}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_AUDIO");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    /** A configuration change (a rotation, or the language switch's recreate) hands the new activity the same view models. */
    @Test
    public void recreatedActivityKeepsItsViewModels() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        DrawerController drawer = new ViewModelProvider(controller.get()).get(DrawerController.class);
        controller.recreate();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertSame(drawer, new ViewModelProvider(controller.get()).get(DrawerController.class));
    }

    /** Binds the service as Android does and connects a MediaController to its session. */
    static MediaController connect(Context context, MediaPlaybackService service) throws Exception {
        ComponentName name = new ComponentName(context, MediaPlaybackService.class);
        shadowOf(service.getApplication()).setComponentNameAndServiceForBindService(name, service.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        ListenableFuture<MediaController> future = new MediaController.Builder(context, new SessionToken(context, name)).buildAsync();
        ShadowLooper.idleMainLooper();
        return future.get(1, TimeUnit.SECONDS);
    }

    /** The controller plays on the session's player, through the one PlaybackController that the screens hold too. */
    @Test
    public void mediaControllerConnectsToTheService() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceController<MediaPlaybackService> started = Robolectric.buildService(MediaPlaybackService.class).create();
        MediaPlaybackService service = started.get();
        // media3 keeps its sessions in a static map that outlives the test, so the session is released at the end.
        try {
            MediaController controller = connect(activity, service);
            Player player = service.getController().getPlayer();
            assertSame(player, service.mediaSession.getPlayer());
            assertSame(new ViewModelProvider(activity).get(DrawerController.class).controller, service.getController());
            assertEquals(player.getPlaybackState(), controller.getPlaybackState());
            assertEquals(C.AUDIO_CONTENT_TYPE_MUSIC, controller.getAudioAttributes().contentType);
            assertTrue(controller.getAvailableSessionCommands().contains(new SessionCommand("cybenor.custom.FAVORITE", Bundle.EMPTY)));
            assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("cybenor_playback"));
            // A second controller is handed the same session.
            assertEquals(service.mediaSession.getToken(), controller.getConnectedToken());
            assertEquals(service.mediaSession.getToken(), connect(activity, service).getConnectedToken());
        } finally {
            started.destroy();
        }
    }
}
