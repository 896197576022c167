package unnamed;

/**
 * Single-method unit of work that returns a ListenableResult.
 */
public interface Task {
   ListenableResult run();
}
