package unnamed;

import java.util.regex.Pattern;

/**
 * Stand-in for kotlin.text.Regex as the first commit's copy uses it: a compiled java.util.regex
 * pattern reached through its field.
 */
public final class RegexHolder {
    public final Pattern pattern;

    public RegexHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public RegexHolder(int flags, String regex) {
        this.pattern = Pattern.compile(regex, flags);
    }
}
