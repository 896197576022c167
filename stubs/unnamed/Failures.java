// Stand-in for the Kotlin standard library: the throws that compiled code reaches for an
// impossible branch.
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
