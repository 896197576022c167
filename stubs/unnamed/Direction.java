// Stand-in for Compose foundation's layout Direction, written for this program: the axis a fill or
// wrap-content modifier acts on.
package unnamed;

public enum Direction {
    Vertical,
    Horizontal,
    Both
}
