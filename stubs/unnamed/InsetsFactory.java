// Stand-in for Compose UI's Constraints factory as AppUtils names it, written for this program:
// the same packing as ConstraintOps (min and max width, min and max height).
package unnamed;

public final class InsetsFactory {
    private InsetsFactory() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintOps.create(minWidth, maxWidth, minHeight, maxHeight);
    }
}
