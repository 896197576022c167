// Stand-in for media3 session's per-session URI (androidx://media3-session/ID), which keeps media
// button intents of different sessions apart.
package unnamed;

import android.net.Uri;

public final class MediaSessionUris {
    private MediaSessionUris() {
    }

    public static Uri uriFor(String sessionId) {
        return new Uri.Builder().scheme("androidx").authority("media3-session").path(sessionId).build();
    }
}
