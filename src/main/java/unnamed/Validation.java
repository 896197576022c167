package unnamed;

/** A failed require(...) with its message. */
public final class Validation {
    private Validation() {
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }
}
