/*
 * A completion failure holding an int flag whose Unsafe field offset is resolved once when the
 * class loads; a failed lookup propagates unchanged.
 */
package unnamed;

public final class ResumeFailure extends CompletionFailure {
    public static final long resumedOffset;

    private volatile int _resumed$volatile;

    public ResumeFailure(Throwable cause, boolean suppressed) {
        super(cause, suppressed);
    }

    static {
        try {
            resumedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeFailure.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable t) {
            // Rethrowing unwrapped keeps the original reflection error visible to whoever loads
            // the class.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
