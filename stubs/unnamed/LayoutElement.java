// Stand-in for Jetpack Compose foundation, written for this program: a layout modifier element
// holding its state, mode and options; accepted and ignored.
package unnamed;

public final class LayoutElement implements Modifier {
    public final LayoutStateHolder state;
    public final LayoutMode mode;
    public final boolean enabled;
    public final LayoutOptions options;

    public LayoutElement(LayoutStateHolder state, LayoutMode mode, boolean enabled, LayoutOptions options) {
        this.state = state;
        this.mode = mode;
        this.enabled = enabled;
        this.options = options;
    }
}
