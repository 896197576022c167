// Stand-in for Compose's TextUnit (.sp), written for this program, under the name CommonUtils uses.
package unnamed;

public final class Units {
    private Units() {
    }

    public static long sp(int value) {
        return TextUnits.sp(value);
    }
}
