/*
 * Hands out reusable slots from a lazily created, growing array and counts how many are in use.
 * acquire and release update the array, size and nextIndex under the pool's monitor, then act
 * outside it. acquire raises the optional counter; release resumes the waiters that the freed slot
 * returns and lowers the counter. getFlow creates that counter on first use, seeded with the
 * current size, so later calls keep it in step.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Arrays;

public abstract class ObjectPool {
    /**
     * Null until the first acquire; the array grows by doubling and never shrinks.
     */
    public PoolSlot[] items;
    public int size;
    /**
     * Where the next slot search starts; it wraps to 0 past the end and resets to 0 when size
     * drops to 0.
     */
    public int nextIndex;
    public SubscriptionCounter flow;

    public final PoolSlot acquire() {
        PoolSlot item;
        SubscriptionCounter flow;
        PoolSlot[] array;
        synchronized (this) {
            array = this.items;
            if (array == null) {
                array = this.createArray();
                this.items = array;
            } else if (this.size >= array.length) {
                Object[] grown = Arrays.copyOf(array, array.length * 2);
                this.items = (PoolSlot[]) grown;
                array = (PoolSlot[]) grown;
            }

            int index = this.nextIndex;

            // Scans circularly from nextIndex, filling empty entries with new items, until one
            // item accepts tryAllocate; the next search then starts just after that slot.
            while (true) {
                item = array[index];
                if (item == null) {
                    item = this.createItem();
                    array[index] = item;
                }

                int next = index + 1;
                int wrapped = next;
                if (next >= array.length) {
                    wrapped = 0;
                }

                if (item.tryAllocate(this)) {
                    this.nextIndex = wrapped;
                    ++this.size;
                    flow = this.flow;
                    break;
                }

                index = wrapped;
            }
        }

        // The counter is updated outside the lock, using the reference read inside it.
        if (flow != null) {
            flow.increment(1);
        }

        return item;
    }

    public PoolSlot createItem() {
        StateSlot item = new StateSlot();
        item.index = -1L;
        return (PoolSlot) item;
    }

    public PoolSlot[] createArray() {
        return new StateSlot[2];
    }

    public final void release(PoolSlot slot) {
        SubscriptionCounter flow;
        Continuation[] waiters;
        synchronized (this) {
            int remaining = this.size;
            flow = this.flow;
            --remaining;
            this.size = remaining;
            if (remaining == 0) {
                this.nextIndex = 0;
            }

            // Waiters are collected inside the lock but resumed after it is released, each with
            // Unit; null entries are skipped.
            slot.getClass();
            waiters = slot.free(this);
        }

        int count = waiters.length;

        for (int i = 0; i < count; ++i) {
            Continuation waiter = waiters[i];
            if (waiter != null) {
                waiter.resume(Unit.INSTANCE);
            }
        }

        if (flow != null) {
            flow.increment(-1);
        }
    }

    public final SubscriptionCounter getFlow() {
        synchronized (this) {
            SubscriptionCounter flow = this.flow;
            if (flow == null) {
                int currentSize = this.size;
                OverflowPolicy policy = OverflowPolicy.DROP_OLDEST;
                // Created under the lock and seeded with size, so no acquire or release can slip
                // in between reading size and publishing the counter.
                flow = new SubscriptionCounter(1, Integer.MAX_VALUE, policy);
                flow.setInitialCount(currentSize);
                this.flow = flow;
            }

            return flow;
        }
    }
}
