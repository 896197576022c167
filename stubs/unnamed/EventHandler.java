// Stand-in for the library interface that the first-commit fragment NoOpHandler implements; the library is not identified, and the fragment uses no member of it.
package unnamed;

public interface EventHandler {
}
