// Stand-in for androidx.collection's open-addressing map as the merged lambda ActionHandler (kind 0)
// walks it: the value slots and the control words, eight control bytes per word.
package unnamed;

import java.util.Arrays;

public final class ObjectMap {
    public Object[] slots = new Object[0];
    public long[] control = new long[0];

    /** Empties every slot: each control byte becomes the empty marker (0x80). */
    public void clear() {
        Arrays.fill(control, 0x8080808080808080L);
        Arrays.fill(slots, null);
    }
}
