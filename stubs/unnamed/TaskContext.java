// Stand-in for kotlin's CoroutineContext as the copied code names it, written for this program; only what CommonUtils calls.
package unnamed;

public interface TaskContext {
    Object get(Object key);

    TaskContext plus(Object element);
}
