// Stand-in for Jetpack Compose foundation, written for this program: the state a layout element reads.
package unnamed;

public interface LayoutStateHolder {
}
