package unnamed;

import kotlin.Result;

/** Result helpers for Java callers, which cannot call kotlin.Result's inline members. */
public final class ResultUtils {
    private ResultUtils() {
    }

    // The exception of a failed result (a Result.Failure), null for a value.
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
