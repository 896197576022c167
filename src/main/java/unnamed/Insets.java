/*
 * Value type for four integer edge offsets, with field-by-field equality, a matching hash and a
 * readable string.
 */
package unnamed;

public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Insets)) {
            return false;
        }
        Insets insets = (Insets) obj;
        if (this.left == insets.left && this.top == insets.top && this.right == insets.right && this.bottom == insets.bottom) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with base 31 over left, top, right and bottom; for (1, 2, 3, 4) it gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        // The printed label is InsetsValues, not the class name.
        return BoolHashMixer.builderOf(this.left, this.top, "InsetsValues(left=", ", top=", ", right=").append(this.right).append(", bottom=").append(this.bottom).append(")").toString();
    }
}
