/*
 * Starts MainActivity and a created MediaPlaybackService under Robolectric, then connects a
 * MediaController to the service through StartTest.connect. It prints the shown texts, clicks the
 * library tab, and prints them again. It then draws the decor view into a bitmap and saves it as a
 * PNG. Native graphics mode is what lets the window draw real pixels.
 */
package com.cybenor.music.kt;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media3.session.MediaController;
import com.cybenor.music.kt.data.service.MediaPlaybackService;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the Application and MainActivity, connects a MediaController to
 * the playback service, prints the texts the screen shows on start and on the library tab, and
 * writes the window as drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceController<MediaPlaybackService> service = Robolectric.buildService(MediaPlaybackService.class).create();
        // The service must be created before this call, because connect binds the result of its
        // onBind.
        MediaController controller = StartTest.connect(activity, service.get());
        // Runs the main-looper work that the connection posted, so that isConnected sees its
        // outcome.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(controller.isConnected());
        System.out.println("== MediaController connected, playback state " + controller.getPlaybackState() + "\n== On start:");
        View window = activity.getWindow().getDecorView();
        print(window);
        ArrayList<View> tab = new ArrayList<>();
        window.findViewsWithText(tab, activity.getString(R.string.nav_library), View.FIND_VIEWS_WITH_TEXT);
        // the tab itself, not a text that mentions the library
        View view = tab.stream().filter(v -> activity.getString(R.string.nav_library).contentEquals(((TextView) v).getText())).findFirst().get();
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The click goes to the nearest ancestor that has a listener, because the matched text
        // view may not handle clicks itself.
        view.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        System.out.println("== After a tap on the library tab:");
        print(window);
        // The bitmap takes the size of the decor view as laid out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The assert makes the run fail if PNG encoding reports false.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        // Destroying the service releases its session, since media3 allows only one session per id
        // in the process.
        service.destroy();
        System.out.println("== Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + file.getAbsolutePath());
    }

    /** Prints the text of every shown TextView, in drawing order. */
    static void print(View view) {
        // isShown is false whenever any ancestor is hidden, so a hidden view's whole subtree is
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) System.out.println(((TextView) view).getText());
        // The loop runs no times for a view that is not a group, and the order is depth-first,
        // parent first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
