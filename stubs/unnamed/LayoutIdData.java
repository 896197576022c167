// Stand-in for Compose's LayoutIdModifier parent data, written for this program, under the name CommonUtils uses.
package unnamed;

public final class LayoutIdData {
    public final Object layoutId;

    public LayoutIdData(Object layoutId) {
        this.layoutId = layoutId;
    }
}
