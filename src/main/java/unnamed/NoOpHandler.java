/*
 * EventHandler implementation with no members of its own, so it has only the interface's default
 * behaviour.
 */
package unnamed;

public final class NoOpHandler implements EventHandler {
}
