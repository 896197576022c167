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

    /**
     * okhttp's HttpUrl canonicalize (its $default form, which Java cannot see) under the name the
     * copied form-body code calls it by. A set bit of mask takes the default of that argument,
     * counted from pos (bit 0): pos 0, limit the input's length, the flags false. The charset is UTF-8.
     */
    public static String canonicalize(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int mask) {
        return okhttp3.HttpUrl.Companion.canonicalize$okhttp(input, (mask & 1) != 0 ? 0 : pos, (mask & 2) != 0 ? input.length() : limit, encodeSet,
                (mask & 8) == 0 && alreadyEncoded, (mask & 16) == 0 && strict, (mask & 32) == 0 && plusIsSpace, (mask & 64) == 0 && unicodeAllowed, null);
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

    /** DisposableEffect(key, effect), under the name LambdaBlock kind 26 calls it by. */
    public static void load(Object key, kotlin.jvm.functions.Function1 effect, ComposerImpl composer) {
        Effects.disposableEffect(key, effect, composer);
    }
}
