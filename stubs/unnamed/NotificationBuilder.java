// Stand-in for media3's DefaultMediaNotificationProvider.Builder, whose fields the merged lambda
// (DispatchingLambda2 kind 4) sets directly; PlaybackChannel builds the real provider from them.
package unnamed;

import android.content.Context;
import androidx.media3.session.DefaultMediaNotificationProvider;

public final class NotificationBuilder {
    public final Context context;
    public final byte kind;
    /** The notification id provider. */
    public Object channelImportance = new Unreachable((byte) 2);
    public String channelId = DefaultMediaNotificationProvider.DEFAULT_CHANNEL_ID;
    public int nameResId = DefaultMediaNotificationProvider.DEFAULT_CHANNEL_NAME_RESOURCE_ID;
    public boolean built;

    public NotificationBuilder(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
