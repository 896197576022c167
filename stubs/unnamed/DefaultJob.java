// Stand-in for kotlinx.coroutines' JobImpl, written for this program; only what CommonUtils calls.
package unnamed;

public final class DefaultJob implements TaskJob {
    public final Object parent;
    private volatile boolean active = true;

    public DefaultJob(Object parent) {
        this.parent = parent;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void cancel(CancelCause cause) {
        active = false;
    }
}
