// Stand-in for navigation-compose's BackStackEntryIdViewModel holder field, written for this program:
// a weak reference to the saveable state holder.
package unnamed;

import java.lang.ref.WeakReference;

public final class KClassHelper {
    public WeakReference reference;
    public final int kind;

    public KClassHelper(int kind) {
        this.kind = kind;
    }
}
