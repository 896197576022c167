package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a when over all constants of an enum meets none of them. An instance is a merged
 * lambda: kind 2 is media3's default notification id provider (always DEFAULT_NOTIFICATION_ID).
 */
public final class Unreachable implements androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider {
    public final byte kind;

    public Unreachable(byte kind) {
        this.kind = kind;
    }

    @Override
    public int getNotificationId(androidx.media3.session.MediaSession session) {
        return androidx.media3.session.DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID;
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** Kotlin's error(message): throws an IllegalStateException with the message. */
    public static void warn(String message) {
        throw new IllegalStateException(message);
    }
}
