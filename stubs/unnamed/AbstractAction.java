// Stand-in for the library base class that the first-commit fragment BaseAction names; the library is not identified, and only what BaseAction uses is here.
package unnamed;

public abstract class AbstractAction {
}
