// Stand-in for kotlinx.coroutines' Flow as the copied code names it, written for this program; only what CommonUtils calls.
package unnamed;

public interface DataFlow {
    Object collect(Object collector, SuspendContext continuation);
}
