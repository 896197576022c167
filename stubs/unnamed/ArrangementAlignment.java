// Stand-in for Jetpack Compose's foundation, written for this program: the alignment lambda that
// Arrangement.spacedBy takes (kind 4: align to the start). Views lay the children out in order.
package unnamed;

public final class ArrangementAlignment {
    public final byte kind;

    public ArrangementAlignment(byte kind) {
        this.kind = kind;
    }
}
