// Stand-in for the Kotlin standard library's kotlin.text.Regex as some callers name it, written for
// this program over the real kotlin.text.Regex. The int of the two-argument constructor is the
// ordinal of a RegexOption (0 is IGNORE_CASE).
package unnamed;

import java.util.regex.Matcher;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class Pattern2 {
    public final Regex regex;

    public Pattern2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public Pattern2(int option, String pattern) {
        this.regex = new Regex(pattern, RegexOption.values()[option]);
    }

    /** Regex.find(input): the first match, or null. */
    public static MatchResult find(Pattern2 pattern, CharSequence input) {
        return c72.s(pattern.regex.toPattern().matcher(input), 0, input);
    }

    /** Regex.findAll(input): every match, lazily. */
    public static MatchSequence findAll(Pattern2 pattern, CharSequence input) {
        return new MatchSequence(pattern, input, 0);
    }

    /** Regex.matchEntire(input): a match of the whole input, or null. */
    public ef2 match(CharSequence input) {
        Matcher matcher = regex.toPattern().matcher(input);
        return matcher.matches() ? new ef2(matcher.toMatchResult()) : null;
    }
}
