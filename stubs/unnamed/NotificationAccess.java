// Stand-in for androidx.core's NotificationManagerCompat, written for this program: the platform
// NotificationManager of a context.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationAccess {
    public final NotificationManager manager;

    public NotificationAccess(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
