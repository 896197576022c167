// Stand-in for okio's AsyncTimeout (a copy the program carries), written for this program; only what CommonUtils calls.
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60L);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static final TimeoutHeap queue = new TimeoutHeap();
    public static WatchdogTimeout head;
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;
    public long deadline;
    public int heapIndex = -1;
    public int state;

    /**
     * The stored field is returned even when hasDeadline is false, whereas okio's Timeout throws
     * IllegalStateException when no deadline is set.
     */
    public long deadlineNanoTime() {
        return deadlineNanoTime;
    }

    protected void timedOut() {
    }
}
