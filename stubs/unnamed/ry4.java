// Stand-in, written for this program, for the Compose UI text class that R8 named ry4 in this build: TextUnit, a packed long as TextUnits packs it (the unit type in bits 32..39, 1 sp and 2 em, the float value in the low 32 bits). b holds the unit types, c is TextUnit.Unspecified (no type, value NaN), a(x, y) compares two packed units.
package unnamed;

public final class ry4 {
    public static final sy4[] b = {new sy4(0L), new sy4(1L << 32), new sy4(2L << 32)};
    public static final long c = TextUnits.pack(0L, Float.NaN);
    public final long a;

    public ry4(long a) {
        this.a = a;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ry4 && ((ry4) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }
}
