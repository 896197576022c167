package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the job of the loader that runs now (TaskCoroutine case 2). A new loader takes the
 * previous job over and stores its own job here only if the slot is still empty.
 */
public final class JobSlot {
    public final AtomicReference currentJob = new AtomicReference();
}
