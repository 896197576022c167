// Stand-in for Compose UI's TextUnit, written for this program: a packed sp value in a box.
package unnamed;

public final class SpValue {
    public final long value;

    public SpValue(long value) {
        this.value = value;
    }
}
