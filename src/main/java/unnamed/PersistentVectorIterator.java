/*
 * Bidirectional iterator over a persistent vector stored as a trie of 32-wide Object[] nodes. path
 * holds the node at each level for the current index, from the root at path[0] down to the leaf at
 * path[depth - 1]. After each move, only the levels whose index segment changed are reloaded.
 * atLastLeaf marks the end position, where index is past the last element but path still points at
 * the last leaf.
 */
package unnamed;

public final class PersistentVectorIterator extends PersistentBaseIterator {
    public Object[] path;
    public int depth;
    public boolean atLastLeaf;

    public PersistentVectorIterator(Object[] root, int index, int size, int depth) {
        super(index, size);
        this.depth = depth;
        this.path = new Object[depth];
        int lastOffset;
        // Starting at the end, the path is built for index - 1, the last element, because no leaf
        // exists at index == size. atLastLeaf records that offset.
        if (index == size) {
            lastOffset = 1;
        } else {
            lastOffset = 0;
        }
        this.atLastLeaf = lastOffset != 0;
        this.path[0] = root;
        fillPath(index - lastOffset, 1);
    }

    public final Object current() {
        // The low 5 bits select the slot within a 32-wide leaf.
        int i = this.index & 31;
        Object[] objArr = this.path;
        int i2 = this.depth;
        Object[] objArr2 = (Object[]) objArr[i2 - 1];
        objArr2.getClass();
        return objArr2[i];
    }

    public final void fillPath(int i, int i2) {
        // The shift starts at 5 bits for each level below i2 and drops by 5 as the loop walks down
        // the path. Each node is chosen from its parent by the segment of i at that level.
        int shift = (this.depth - i2) * 5;
        while (i2 < this.depth) {
            Object[] objArr = this.path;
            Object[] objArr2 = (Object[]) objArr[i2 - 1];
            objArr2.getClass();
            objArr[i2] = objArr2[VectorUtils.indexSegment(i, shift)];
            shift -= 5;
            i2++;
        }
    }

    public final void popLevels(int i) {
        int i2 = 0;
        // Counts how many low 5-bit segments equal i, meaning how many levels have just wrapped: 0
        // after moving forward, 31 after moving back. Only those levels are reloaded below.
        while (VectorUtils.indexSegment(this.index, i2) == i) {
            i2 += 5;
        }
        // When the lowest segment did not wrap, the current leaf is still correct and nothing is
        // reloaded.
        if (i2 > 0) {
            int i3 = this.depth - 1;
            fillPath(this.index, (i3 - (i2 / 5)) + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object current = current();
            int i = this.index + 1;
            this.index = i;
            // Reaching the end leaves the path on the last leaf and only sets the flag, since no
            // further leaf exists to load.
            if (i == this.end) {
                this.atLastLeaf = true;
            } else {
                popLevels(0);
            }
            return current;
        }
        Unreachable.fail();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.index--;
            // Moving back from the end needs no reload, because the path was never advanced past
            // the last leaf.
            if (this.atLastLeaf) {
                this.atLastLeaf = false;
            } else {
                popLevels(31);
            }
            return current();
        }
        Unreachable.fail();
        return null;
    }
}
