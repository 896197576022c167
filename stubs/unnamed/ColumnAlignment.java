// Stand-in for Jetpack Compose's UI, written for this program: Alignment, the common type of the
// box, horizontal and vertical alignments, under the name the callers declare it by.
package unnamed;

public interface ColumnAlignment {
}
