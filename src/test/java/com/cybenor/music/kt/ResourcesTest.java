package com.cybenor.music.kt;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's own resources and media3-session's, built by aapt, are the ones Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void programResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.cybenor.music.kt", context.getPackageName());
        assertEquals(context.getString(R.string.playback_channel_name),
                context.getResources().getText(context.getApplicationInfo().labelRes).toString());
        assertEquals(R.drawable.ic_play,
                context.getResources().getIdentifier("ic_play", "drawable", context.getPackageName()));
        // media3-session builds its notification from its own resources
        assertEquals(false, context.getString(
                androidx.media3.session.R.string.media3_controls_play_description).isEmpty());
    }
}
