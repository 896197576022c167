// Stand-in for Compose graphics' Outline (the first commit's MediaUtils3 as a type): a shape's
// outline as a rectangle, a rounded rectangle or a path.
package unnamed;

public abstract class MediaUtils3 {
    /** Compose's TextRange(start, end) packed into a long: start in the high 32 bits, end in the low. */
    public static long packRange(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
