// Stand-in for the Kotlin standard library's closeFinally (the tail of `use { }`), and a home for
// the other small future/closeable helpers the callers name here.
package unnamed;

public final class ImmediateFutures {
    private ImmediateFutures() {
    }

    /** closeFinally under the name Room's copied table reader calls. */
    public static void closeQuietly(AutoCloseable resource, Throwable cause) {
        closeFinally(resource, cause);
    }

    /** Closes resource; a failure while closing is added to cause when there is one. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                if (closeError instanceof RuntimeException) {
                    throw (RuntimeException) closeError;
                }
                if (closeError instanceof Error) {
                    throw (Error) closeError;
                }
                throw new RuntimeException(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }
}
