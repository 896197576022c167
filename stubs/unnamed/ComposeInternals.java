// Stand-in for Compose's Arrangement.Top and checkPrecondition helpers, written for this program, under the name CommonUtils uses.
package unnamed;

public final class ComposeInternals {
    public static final VerticalArrangement topArrangement = new VerticalArrangement();

    private ComposeInternals() {
    }

    public static int checkNonNegative(int value, String name) {
        return ModifierUtils.checkNonNegative(value, name);
    }
}
