package unnamed;

import kotlin.Result;

/** Result helpers for Java callers, which cannot call kotlin.Result's inline members. */
public final class ResultUtils {
    private ResultUtils() {
    }

    // The exception of a failed result (a Result.Failure, or the Failure that Java code builds for
    // it), null for a value.
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
