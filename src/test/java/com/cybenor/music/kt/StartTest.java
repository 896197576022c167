package com.cybenor.music.kt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
    }
}
