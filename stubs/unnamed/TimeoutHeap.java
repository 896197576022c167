// Stand-in for okio's AsyncTimeout priority queue, written for this program; only what CommonUtils calls.
package unnamed;

public final class TimeoutHeap {
    public Object[] items = new WatchdogTimeout[8];
    public int size;

    /** Places the timeout at index and sifts it up by deadline (1-based heap). */
    public void insertAt(int index, WatchdogTimeout timeout) {
        WatchdogTimeout[] heap = (WatchdogTimeout[]) items;
        while (index > 1) {
            WatchdogTimeout parent = heap[index / 2];
            if (parent.deadline <= timeout.deadline) {
                break;
            }
            heap[index] = parent;
            parent.heapIndex = index;
            index /= 2;
        }
        heap[index] = timeout;
        timeout.heapIndex = index;
    }

    public void remove(WatchdogTimeout timeout) {
        WatchdogTimeout[] heap = (WatchdogTimeout[]) items;
        int index = timeout.heapIndex;
        WatchdogTimeout last = heap[size];
        heap[size] = null;
        size--;
        timeout.heapIndex = -1;
        if (last != timeout && last != null) {
            int child;
            while ((child = index * 2) <= size) {
                if (child < size && heap[child + 1].deadline < heap[child].deadline) {
                    child++;
                }
                if (last.deadline <= heap[child].deadline) {
                    break;
                }
                heap[index] = heap[child];
                heap[index].heapIndex = index;
                index = child;
            }
            insertAt(index, last);
        }
    }
}
