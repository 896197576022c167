// Stand-in for a copied navigation lambda class, written for this program: kind 25 steps from a
// graph to its start destination when that is a graph too (none is, in the stand-in).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SequenceStep implements Function1 {
    public final byte kind;

    public SequenceStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object destination) {
        return null;
    }
}
