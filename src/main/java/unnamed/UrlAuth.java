package unnamed;

import kotlin.Pair;
import okhttp3.Credentials;
import okhttp3.HttpUrl;

/** Credentials written into a URL (scheme://user:password@host/...) taken out as a Basic auth header. */
public final class UrlAuth {
    private UrlAuth() {
    }

    /** The URL without its user info, and the Authorization value for it (null when it has no user name). */
    public static Pair<String, String> splitAuth(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || parsed.username().isEmpty()) {
            return new Pair<>(url, null);
        }
        String bare = parsed.newBuilder().username("").password("").build().toString();
        return new Pair<>(bare, Credentials.basic(parsed.username(), parsed.password()));
    }
}
