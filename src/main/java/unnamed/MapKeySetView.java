/*
 * A key set over a vn1 multimap: contains and size delegate to it, and iterator returns a fresh
 * bo1 on each call. b copies entries by calling b on each nn1 reached through u, carrying the
 * running array index from one call to the next.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySetView extends nn1 {
    public final transient vn1 multimap;

    public MapKeySetView(vn1 multimap) {
        this.multimap = multimap;
    }

    @Override
    public final int b(int i, Object[] array) {
        Iterator it = this.multimap.u.f_2().g_2();
        int i2 = i;
        while (it.hasNext()) {
            i2 = ((nn1) it.next()).b(i2, array);
        }
        return i2;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.multimap.c(obj);
    }

    @Override
    public final j65 g_2() {
        return new bo1(this.multimap);
    }

    @Override
    public final Iterator iterator() {
        return g_2();
    }

    @Override
    public final int size() {
        return this.multimap.v;
    }
}
