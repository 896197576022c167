package com.cybenor.music.kt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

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
        ShadowLooper.idleMainLooper();
        assertSame(CybeNorApplication.component(activity), activity.component);
        assertNotNull(activity.contentView.getParent());
    }
}
