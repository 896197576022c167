// Stand-in, written for this program, for the Kotlin stdlib class that R8 named ef2 in this build: MatchResult of a Matcher
package unnamed;

import java.util.regex.MatchResult;

public final class ef2 {
    private final MatchResult result;

    public ef2(MatchResult result) {
        this.result = result;
    }

    /** groupValues */
    public cf2 a() {
        return new cf2(result);
    }
}
