package unnamed;

/**
 * Helpers that R8 outlined, under the name several files call them by. Only the members a
 * compiling caller needs are here; add others as their callers are mended.
 */
public final class Flows {
    private Flows() {
    }

    /** Kotlin's check(): a false state (0) throws with the message, or "Check failed." without one. */
    public static void checkState(int state, Object message) {
        if (state == 0) {
            throw new IllegalStateException(message == null ? "Check failed." : message.toString());
        }
    }
}
