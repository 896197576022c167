package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a when over all constants of an enum meets none of them. */
public final class Unreachable {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** Kotlin's error(message): throws an IllegalStateException with the message. */
    public static void warn(String message) {
        throw new IllegalStateException(message);
    }
}
