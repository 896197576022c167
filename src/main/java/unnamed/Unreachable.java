package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a when over all constants of an enum meets none of them. */
public final class Unreachable {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
