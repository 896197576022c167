/*
 * Keeps bit flags in one shared atomic integer. addFlag retries compare-and-set until its bits are
 * stored, but returns at once if any requested bit is already set; hasFlag tests for any overlap.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFlagHolder implements co4 {

    public final ok flags = new ok(0);

    public final void addFlag(int flag) {
        AtomicInteger flags;
        int current;
        do {
            flags = this.flags;
            current = flags.get();
            if ((current & flag) != 0) {
                return;
            }
        } while (!flags.compareAndSet(current, current | flag));
    }

    public final boolean hasFlag(int flag) {
        return (this.flags.get() & flag) != 0;
    }
}
