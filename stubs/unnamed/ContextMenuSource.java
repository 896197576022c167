// Stand-in for Jetpack Compose foundation, written for this program: the source of a text context
// menu, whose data() gives the menu's items.
package unnamed;

public class ContextMenuSource {
    private final Object data;

    public ContextMenuSource(Object data) {
        this.data = data;
    }

    public Object data() {
        return data;
    }
}
