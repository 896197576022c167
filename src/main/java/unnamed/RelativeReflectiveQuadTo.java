/*
 * Immutable path command holding two float offsets, dx and dy, with value equality, matching
 * hashing and a readable toString; it passes 1 to the PathCommand constructor.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof RelativeReflectiveQuadTo)) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, which matches
        // how Float.hashCode behaves.
        if(Float.compare(this.dx, ((RelativeReflectiveQuadTo)other).dx) != 0) {
            return false;
        }

        if(Float.compare(this.dy, ((RelativeReflectiveQuadTo)other).dy) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as the dx hash times 31 plus the dy hash, so swapping dx and dy usually changes
        // the result.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 0x1F);
    }

    @Override
    public final String toString() {
        return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ")";
    }
}
