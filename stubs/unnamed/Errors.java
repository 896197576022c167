// Stand-in for the Kotlin standard library: error(), NoWhenBranchMatchedException and friends.
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** Kotlin's error(message + scope) for a scope without a Job. */
    public static void throwMissingJob(Object scope, String message) {
        throw new IllegalStateException(message + scope);
    }
}
