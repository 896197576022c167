// Stand-in, written for this program, for the Kotlin stdlib class that R8 named ef2 in this build: MatchResult of a Matcher (the implementation of MatchResult)
package unnamed;

public final class ef2 implements MatchResult {
    private final java.util.regex.MatchResult result;

    public ef2(java.util.regex.MatchResult result) {
        this.result = result;
    }

    /** groupValues */
    public cf2 a() {
        return new cf2(result);
    }

    /** range */
    public IndexRange b() {
        return new IndexRange(result.start(), result.end() - 1);
    }
}
