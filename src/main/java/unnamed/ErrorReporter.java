package unnamed;

/** Throw helpers that R8 outlined from the program's argument checks (require, requireNotNull). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** The kind of the merged lambda an instance stands for (kind 4: the centre-vertical alignment of spaced rows). */
    public byte kind;

    public ErrorReporter(byte kind) {
        this.kind = kind;
    }

    /** checkNotNull's failure. */
    public static void reportMissing(String message) {
        throw new IllegalStateException(message);
    }

    /** require's failure. */
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }
}
