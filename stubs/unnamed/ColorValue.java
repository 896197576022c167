// Stand-in for Jetpack Compose UI's Color as a boxed value, written for this program under the name
// MultiTaskFunction uses: a packed colour (ARGB in the high 32 bits, colour space 0 in the low bits).
package unnamed;

public final class ColorValue {
    /** Color.Transparent. */
    public static final long TRANSPARENT = 0L;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
