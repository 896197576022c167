// Stand-in for Compose UI's Constraints accessors as AppUtils names them, written for this program:
// left/top/end/bottom read the min width, max width, min height and max height (see ConstraintMath).
package unnamed;

public final class DirectionalInsets {
    private DirectionalInsets() {
    }

    public static int left(long constraints) {
        return ConstraintMath.minWidth(constraints);
    }

    public static int top(long constraints) {
        return ConstraintMath.maxWidth(constraints);
    }

    public static int end(long constraints) {
        return ConstraintMath.minHeight(constraints);
    }

    public static int bottom(long constraints) {
        return ConstraintMath.maxHeight(constraints);
    }
}
