// Stand-in, written for this program, for the Compose library class that R8 named x12 in this build: the sp constructors of TextUnit.
package unnamed;

public final class x12 {
    private x12() {
    }

    public static long U(int value) {
        return TextUnits.sp(value);
    }

    public static long T(double value) {
        return TextUnits.sp((float) value);
    }
}
