// Stand-in for kotlinx.coroutines' Job as the copied code names it, written for this program; only what CommonUtils calls.
package unnamed;

public interface TaskJob {
    boolean isActive();

    void cancel(CancelCause cause);
}
