// Stand-in for the Kotlin standard library and Compose runtime checks (require, check, error,
// updateChangedFlags). R8 merged it with a small lambda class, whose kind byte the constructor takes.
package unnamed;

public final class Checks {
    public final byte kind;

    public Checks(byte kind) {
        this.kind = kind;
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkArgument(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean value) {
        if (!value) {
            throw new IllegalStateException();
        }
    }

    /** Compose's updateChangedFlags; the stand-in composer reads the flags as they come. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
