// Stand-in for media3's NalUnitUtil (a copy the program carries), written for this program: a list of items with an index per layer.
package unnamed;

public final class IndexedList {
    public final FrozenList items;
    public final int[] indices;
    public final byte kind;

    public IndexedList(FrozenList items, int[] indices, byte kind) {
        this.items = items;
        this.indices = indices;
        this.kind = kind;
    }
}
