// Stand-in for the media3 DefaultMediaNotificationProvider built from a NotificationBuilder.
package unnamed;

import androidx.media3.session.DefaultMediaNotificationProvider;

public final class PlaybackChannel extends DefaultMediaNotificationProvider {
    public PlaybackChannel(NotificationBuilder builder) {
        super(builder.context, (DefaultMediaNotificationProvider.NotificationIdProvider) builder.channelImportance,
                builder.channelId, builder.nameResId);
    }
}
