// Stand-in for Compose foundation's text Selection as DispatchingLambda kind 10 keeps it, written
// for this program: the selectable's id and the selected range.
package unnamed;

public final class Selection {
    public final Object id;
    public final Object range;

    public Selection(Object id, Object range) {
        this.id = id;
        this.range = range;
    }
}
