/*
 * Completion callback for creating a client. On failure the error goes to the host's state. On
 * success it stores the client, builds a Worker, moves the queued callbacks out under the write
 * lock, and posts them to the state's handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ProcessorCallback extends CommonUtils {
    public ProcessorCallback(ProcessorHost host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Throwable thr) {
        host.state.fail(thr);
    }

    @Override
    public final void onSuccess(SubsonicClient result) {
        host.client = result;

        // The last Worker argument depends on the platform: API level 34 and above uses
        // Api34Helper.create, and older levels use HashUtils.createDefault.
        host.worker = new Worker(
                host.client,
                host.state.config,
                host.state.executor,
                Build.VERSION.SDK_INT >= 34 ? Api34Helper.create() : HashUtils.createDefault()
        );

        ProcessorState state = host.state;
        ArrayList pendingCallbacks = new ArrayList<>();

        ((ReadWriteLock) state.lock).writeLock().lock();
        // Status and the pending list change together under the write lock, so a reader sees
        // either the old status with callbacks queued or status 1 with an empty list. The copy
        // lets the post happen after the lock is released.
        try {
            state.status = 1;
            pendingCallbacks.addAll(state.pending);
            state.pending.clear();
        }
        finally {
            ((ReadWriteLock) state.lock).writeLock().unlock();
        }
        state.handler.post(new PendingDispatch(pendingCallbacks, state.status, null));
    }

    public final ProcessorHost host;
}
