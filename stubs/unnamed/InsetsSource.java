// Stand-in for Compose foundation's WindowInsets, written for this program: one kind of window
// insets, by name. The View-based stand-in lays nothing out under system bars, so modifiers that
// pad by insets accept it and ignore it.
package unnamed;

public final class InsetsSource {
    public final String name;

    public InsetsSource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "InsetsSource(" + name + ")";
    }
}
