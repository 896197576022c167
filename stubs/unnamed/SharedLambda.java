// Stand-in, written for this program, for a merged lambda class (kind byte and switch) of the
// library code whose default animation spec RangeUtils keeps in a static field. Nothing in the
// program calls that spec, so only the constructor exists.
package unnamed;

public final class SharedLambda {
    public final int kind;

    public SharedLambda(byte kind) {
        this.kind = kind;
    }
}
