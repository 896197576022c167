// Stand-in for the library interface that the first-commit fragment CombinedBase names; the library is not identified, and only what CombinedBase uses is here.
package unnamed;

public interface Marker2 {
}
