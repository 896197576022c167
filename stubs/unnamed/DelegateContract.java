// Stand-in for the library interface that the first-commit fragment DelegatingHolder names; the library is not identified, and only what DelegatingHolder uses is here.
package unnamed;

public interface DelegateContract {
}
