// Stand-in for the Kotlin standard library's FilteringSequence as some callers name it, written for
// this program over the real kotlin.sequences.FilteringSequence: items whose predicate gives
// sendWhen pass.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

public final class TextFilter implements Sequence {
    private final Sequence filtered;

    public TextFilter(Sequence sequence, boolean sendWhen, Function1 predicate) {
        this.filtered = new FilteringSequence(sequence, sendWhen, predicate);
    }

    @Override
    public Iterator iterator() {
        return filtered.iterator();
    }
}
