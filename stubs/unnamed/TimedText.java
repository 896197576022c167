// Stand-in for the Kotlin standard library's TransformingSequence (Sequence.map) as some callers
// name it, written for this program over the real kotlin.sequences.TransformingSequence. The kind
// byte is the one R8 left at the call.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

public final class TimedText implements Sequence {
    public final byte kind;
    private final Sequence mapped;

    public TimedText(Sequence sequence, Function1 transformer, byte kind) {
        this.kind = kind;
        this.mapped = new TransformingSequence(sequence, transformer);
    }

    @Override
    public Iterator iterator() {
        return mapped.iterator();
    }
}
