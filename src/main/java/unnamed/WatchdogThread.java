// Stand-in for okio's AsyncTimeout.Watchdog, written for this program; only what CommonUtils calls.
package unnamed;

public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            WatchdogTimeout timedOut;
            WatchdogTimeout.lock.lock();
            try {
                timedOut = CommonUtils.awaitTimeout();
                if (timedOut == WatchdogTimeout.head) {
                    WatchdogTimeout.head = null;
                    return;
                }
            } catch (InterruptedException ignored) {
                timedOut = null;
            } finally {
                WatchdogTimeout.lock.unlock();
            }
            if (timedOut != null) {
                timedOut.timedOut();
            }
        }
    }
}
