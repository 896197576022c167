// Stand-in for Jetpack Compose foundation, written for this program: a layout element's options.
package unnamed;

public interface LayoutOptions {
}
