/*
 * Path command that holds one x coordinate and passes 3 to PathCommand. Equality uses
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0, consistent with hashCode.
 */
package unnamed;

public final class ScrollHorizontalTo extends PathCommand {
    public final float x;

    public ScrollHorizontalTo(float x) {
        super(3);
        this.x = x;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ScrollHorizontalTo) && Float.compare(this.x, ((ScrollHorizontalTo) obj).x) == 0);
    }

    public final int hashCode() {
        return Float.hashCode(this.x);
    }

    public final String toString() {
        return "HorizontalTo(x=" + this.x + ')';
    }
}
