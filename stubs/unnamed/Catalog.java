// Stand-in for the library interface that the first-commit fragment MediaLibrary names; the library is not identified, and only what MediaLibrary uses is here.
package unnamed;

public interface Catalog {
}
