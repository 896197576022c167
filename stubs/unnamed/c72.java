// Stand-in, written for this program, for the Kotlin stdlib/Compose class that R8 named c72 in this build: Regex findNext on a Matcher; and produceState for a StateFlow, which only library code copied into SongMapper uses
package unnamed;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function2;

public final class c72 {
    private c72() {
    }

    /** Matcher.findNext(from, input): the next match, or null. */
    public static ef2 s(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new ef2(matcher.toMatchResult()) : null;
    }

    /** produceState(initial, keys, producer): the stand-in keeps the initial value. */
    public static MutableStateHolder F(Object initial, jq3 flow, uz0 context, Function2 producer, ComposerImpl composer, int changed) {
        return new MutableStateHolder(initial);
    }
}
