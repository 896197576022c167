// Stand-in, written for this program, for the Compose UI text class that R8 named bi in this build: AnnotatedString, a text and the ranges annotated on it.
package unnamed;

import java.util.Collections;
import java.util.List;

public class bi implements CharSequence {
    public final String text;
    /** The annotated ranges (Range), or null for none. */
    public final List annotations;

    public bi(String text) {
        this(null, text);
    }

    public bi(List annotations, String text) {
        this.annotations = annotations;
        this.text = text;
    }

    public List ranges() {
        return this.annotations == null ? Collections.emptyList() : this.annotations;
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return this.text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return this.text;
    }

    /** AnnotatedString.Range: an item annotated on [start, end), with its tag. */
    public static class Range {
        public final Object item;
        public final int start;
        public final int end;
        public final String tag;

        public Range(Object item, int start, int end, String tag) {
            this.item = item;
            this.start = start;
            this.end = end;
            this.tag = tag;
        }
    }
}
