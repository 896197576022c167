// Stand-in for the Kotlin standard library's Intrinsics.throwNoWhenBranchMatchedException, written
// for this program under the names the callers use.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenErrors {
    private WhenErrors() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
