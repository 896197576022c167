// Stand-in for the library interface that the first-commit fragment ComposedCallbacks names; the library is not identified, and only what ComposedCallbacks uses is here.
package unnamed;

public interface CallbackSource {
}
