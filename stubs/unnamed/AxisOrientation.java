// Stand-in for Compose foundation's LayoutOrientation, written for this program.
package unnamed;

public enum AxisOrientation {
    Horizontal,
    Vertical
}
