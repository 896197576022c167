/*
 * Lets a Room multi-instance invalidation service react when a registered remote callback's
 * process dies: the dead callback's cookie, cast to Integer, is passed to remove on the service's
 * r.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        super();
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        this.service.r.remove((Integer) cookie);
    }
}
