// Stand-in for Compose UI's DrawScope, written for this program: the size being drawn (packed
// floats, as Compose's Size) and the layout direction. The stand-in runtime draws nothing itself.
package unnamed;

public class DrawScope {
    /** The size the scope draws in. */
    public static final class LayoutSize {
        public long size;

        public long toSize() {
            return size;
        }
    }

    public final LayoutSize layoutInput = new LayoutSize();
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
