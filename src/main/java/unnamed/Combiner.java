/*
 * Single-method contract that merges two arbitrary objects into one combined result.
 */
package unnamed;

public interface Combiner {
    Object combine(Object first, Object second);
}
