// Stand-in, written for this program, for the Compose UI text class that R8 named lu4 in this build: one of the Int-backed text value classes (the alignment, direction, line-break and hyphen settings), which their savers store as the Int.
package unnamed;

public final class lu4 {
    public final int a;

    public lu4(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof lu4 && ((lu4) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return this.a;
    }
}
