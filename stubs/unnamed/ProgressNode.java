// Stand-in for Jetpack Compose UI's pointer-input modifier node, written for this program: the
// ProgressSource of a pointer-input block, with the packed size of its bounds (width high, height low).
package unnamed;

public class ProgressNode implements ProgressSource {
    public long size;
}
