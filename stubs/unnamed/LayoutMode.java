// Stand-in for Jetpack Compose foundation, written for this program: a layout element's mode.
package unnamed;

public enum LayoutMode {
    Vertical,
    Horizontal
}
