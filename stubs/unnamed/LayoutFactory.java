// Stand-in for Compose UI's ComposeUiNode, written for this program: its Companion, whose node
// constructor and setters the stand-in keeps in LayoutNodes and NodeSetters.
package unnamed;

public final class LayoutFactory {
    public static final LayoutFactory companion = new LayoutFactory();

    private LayoutFactory() {
    }
}
