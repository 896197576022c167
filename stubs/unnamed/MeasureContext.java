// Stand-in for Compose text selection's selectable info, written for this program under the name
// TagValue reads: it carries the text layout (a LayoutResult) of the selectable.
package unnamed;

public class MeasureContext {
    public Object layout;

    public MeasureContext(Object layout) {
        this.layout = layout;
    }
}
