// Stand-in for the library type that the first-commit fragment TextMatcher takes as its match state; the library is not identified, and the fragment uses no member of it.
package unnamed;

public class MetaEntry {
}
