// Stand-in for Compose's foundation Orientation.
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
