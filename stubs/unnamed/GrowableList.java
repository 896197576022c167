// Stand-in for Kotlin's ListBuilder, written for this program, under the name CommonUtils uses.
package unnamed;

import java.util.ArrayList;

public final class GrowableList extends ArrayList {
    public static final GrowableList empty = new GrowableList(0);
    public boolean readOnly;
    public int length;

    static {
        empty.readOnly = true;
    }

    public GrowableList(int capacity) {
        super(capacity);
    }

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        length++;
        return super.add(element);
    }
}
