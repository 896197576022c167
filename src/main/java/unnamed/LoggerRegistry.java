/*
 * Hands out one QueuedLogWriter per name, and every writer it creates shares the same queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerRegistry implements LogWriterFactory {
    public final ConcurrentHashMap loggers = new ConcurrentHashMap();
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public volatile boolean enabled = false;

    @Override
    public final synchronized LogWriter getLogWriter(String name) {
        QueuedLogWriter logWriter = (QueuedLogWriter) this.loggers.get(name);
        if (logWriter == null) {
            logWriter = new QueuedLogWriter(name, this.queue, this.enabled);
            this.loggers.put(name, logWriter);
        }
        return logWriter;
    }
}
