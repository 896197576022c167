// Stand-in for Compose foundation's default minimum size element, written for this program: a
// View takes its own minimum size, so the element is kept and ignored.
package unnamed;

public final class DefaultSizeElement implements Modifier {
}
