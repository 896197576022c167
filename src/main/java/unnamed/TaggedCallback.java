package unnamed;

import android.net.Uri;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.ResolvingDataSource;
import java.util.Collections;
import kotlin.Pair;

/**
 * The player's resolver of what it reads, by kind. Kind 22 (the layer between the network source
 * and the cache): a user name and password in a song's URL (a WebDAV song keeps its profile's
 * credentials there) leave the URL and go as a Basic Authorization header.
 */
public final class TaggedCallback implements ResolvingDataSource.Resolver {
    public final byte kind;

    public TaggedCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public DataSpec resolveDataSpec(DataSpec dataSpec) {
        switch (kind) {
            case 22:
                Pair<String, String> auth = UrlAuth.splitAuth(dataSpec.uri.toString());
                if (auth.getSecond() == null) {
                    return dataSpec;
                }
                return dataSpec.withUri(Uri.parse(auth.getFirst())).withAdditionalHeaders(Collections.singletonMap("Authorization", auth.getSecond()));
            default:
                return dataSpec;
        }
    }
}
