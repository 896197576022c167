// Stand-in for kotlinx.coroutines' CoroutineScope as the copied code names it, written for this program; only what CommonUtils calls.
package unnamed;

public interface TaskScope {
    TaskContext getContext();
}
