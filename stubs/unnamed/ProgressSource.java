// Stand-in for Jetpack Compose UI's PointerInputScope, written for this program: the scope that a
// pointer-input block runs in. The files only pass it on, or read the node behind it (ProgressNode).
package unnamed;

public interface ProgressSource {
}
