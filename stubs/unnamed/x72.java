// Stand-in, written for this program, for the Compose UI text code that R8 named x72 in this build: TextRange(start, end), packed into one long (start in the high 32 bits, end in the low 32).
package unnamed;

public final class x72 {
    private x72() {
    }

    public static long c(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + ']');
        }
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
