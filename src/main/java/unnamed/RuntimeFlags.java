/*
 * Holds two process-wide atomic flags, both false until some code sets them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RuntimeFlags {
    public static final AtomicBoolean isInitialized = new AtomicBoolean(false);
    public static final AtomicBoolean isStarted = new AtomicBoolean(false);
}
