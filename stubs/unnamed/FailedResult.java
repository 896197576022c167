// Stand-in for the Kotlin standard library, written for this program: Result.Failure, the failed
// outcome of runCatching, under the name some callers use.
package unnamed;

public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
