/*
 * Tracks two flags, foreground and visible, and on each change posts an update task to a worker
 * handler built on the given looper. The setters ignore repeated values, and setVisible only
 * dispatches while foreground is true. When both flags are true the update is posted directly.
 * Otherwise a shared AtomicBoolean links a guarded update on the worker with a timeout task posted
 * to the main looper one second later. Both handlers come from casting the Clock to
 * SystemClockImpl, so any other Clock implementation throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundVisibilityState {
    public boolean isForeground;
    public boolean isVisible;
    public final ContextHolder contextHolder;
    public final HandlerWrapper workerHandler;
    public final HandlerWrapper mainHandler;

    public ForegroundVisibilityState(Context context, Looper looper, Clock clock) {
        // Only the application context is kept in the holder, not the Context passed in.
        Context applicationContext = context.getApplicationContext();
        ContextHolder holder = new ContextHolder();
        holder.context = applicationContext;
        this.contextHolder = holder;
        SystemClockImpl systemClock = (SystemClockImpl) clock;
        this.workerHandler = systemClock.createHandler(looper, null);
        this.mainHandler = systemClock.createHandler(Looper.getMainLooper(), null);
    }

    public final void dispatchState(boolean foreground, boolean visible) {
        HandlerWrapper handlerWrapper = this.workerHandler;
        if (foreground && visible) {
            handlerWrapper.post(new UpdateStateTask(this, foreground, visible, (byte) 1));
            return;
        }
        // the flag is shared by the delayed main-thread task and the worker task
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        TimeoutTask timeoutTask = new TimeoutTask(this, atomicBoolean, (byte) 9);
        // The timeout runs on the main looper 1000 ms after the call, whatever the worker looper
        // is.
        this.mainHandler.postDelayed(1000L, timeoutTask);
        handlerWrapper.post(new GuardedUpdateTask(this, atomicBoolean, foreground, visible, (byte) 1));
    }

    public final void setForeground(boolean foreground) {
        if (this.isForeground == foreground) {
            return;
        }
        this.isForeground = foreground;
        // Uses the stored visibility, so a visibility change made while in the background is sent
        // here once foreground turns true.
        dispatchState(foreground, this.isVisible);
    }

    public final void setVisible(boolean visible) {
        if (this.isVisible != visible) {
            this.isVisible = visible;
            // While not foreground, the new visibility is recorded but nothing is posted;
            // setForeground(true) later dispatches it.
            if (this.isForeground) {
                dispatchState(true, visible);
            }
        }
    }
}
