package unnamed;

/**
 * An AutoCloseable with no added methods. close() is the single release point.
 */
public interface Releasable extends AutoCloseable {}
