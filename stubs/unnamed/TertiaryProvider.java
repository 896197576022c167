// Stand-in for the library class that the first-commit fragment Singletons names; the library is not identified, and only what Singletons uses is here.
package unnamed;

public class TertiaryProvider {
}
