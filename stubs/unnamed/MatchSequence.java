// Stand-in for the Kotlin standard library, written for this program: the lazy sequence of matches
// that Regex.findAll gives. Like Kotlin's, an empty match moves the next search on by one char.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

import kotlin.sequences.Sequence;

public final class MatchSequence implements Sequence {
    private final Pattern2 pattern;
    private final CharSequence input;
    private final int startIndex;

    public MatchSequence(Pattern2 pattern, CharSequence input, int startIndex) {
        this.pattern = pattern;
        this.input = input;
        this.startIndex = startIndex;
    }

    @Override
    public Iterator iterator() {
        final Matcher matcher = pattern.regex.toPattern().matcher(input);
        return new Iterator() {
            private ef2 next = c72.s(matcher, startIndex, input);

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public Object next() {
                if (next == null) {
                    throw new NoSuchElementException();
                }
                ef2 current = next;
                IndexRange range = current.b();
                int nextIndex = range.last + 1 + (range.last < range.first ? 1 : 0);
                next = nextIndex <= input.length() ? c72.s(matcher, nextIndex, input) : null;
                return current;
            }
        };
    }
}
