// Stand-in for the library interface that the first-commit fragment BaseView names; the library is not identified, and only what BaseView uses is here.
package unnamed;

public interface ViewSupport {
}
