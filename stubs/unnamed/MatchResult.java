// Stand-in for the Kotlin standard library's kotlin.text.MatchResult, written for this program:
// groupValues (a) and range (b) under the names the callers use. ef2 is its implementation.
package unnamed;

public interface MatchResult {
    /** groupValues */
    Groups a();

    /** range: the first and last index of the match, both included. */
    IndexRange b();

    default Groups groupValues() {
        return a();
    }

    default IndexRange range() {
        return b();
    }
}
