// Stand-in, written for this program, for a merged lambda class (kind byte and switch) of the
// library code whose default decay spec RangeUtils keeps in a static field. Nothing in the program
// calls that spec, so only the constructor exists.
package unnamed;

public final class Sentinel {
    public final int kind;

    public Sentinel(byte kind) {
        this.kind = kind;
    }
}
