// Stand-in for Compose UI's TextUnit helpers, written for this program: sp values packed like TextUnits.
package unnamed;

public final class UnitMath {
    private UnitMath() {
    }

    public static long pack(long type, float value) {
        return TextUnits.pack(type, value);
    }

    public static long sp(int value) {
        return TextUnits.sp(value);
    }

    public static long sp(double value) {
        return TextUnits.sp((float) value);
    }
}
