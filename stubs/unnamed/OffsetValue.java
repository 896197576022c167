// Stand-in for Jetpack Compose's IntOffset (two ints packed in a long: x high, y low), written for
// this program.
package unnamed;

public final class OffsetValue {
    public final long packed;

    public OffsetValue(long packed) {
        this.packed = packed;
    }
}
