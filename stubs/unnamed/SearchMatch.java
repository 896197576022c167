// Stand-in for the Kotlin standard library's MatcherMatchResult, written for this program: a match
// of a Regex in its input.
package unnamed;

import java.util.regex.Matcher;

public class SearchMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public SearchMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public String getValue() {
        return matcher.group();
    }

    /** The matched range as start and end (exclusive). */
    public int start() {
        return matcher.start();
    }

    public int end() {
        return matcher.end();
    }
}
