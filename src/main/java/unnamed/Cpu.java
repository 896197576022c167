/*
 * Caches the number of processors available to the JVM, read once when the class loads.
 */
package unnamed;

public abstract class Cpu {
  public static final int PROCESSOR_COUNT;

  static {
    PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
  }
}
