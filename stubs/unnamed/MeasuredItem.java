// Stand-in for Jetpack Compose foundation's LazyListMeasuredItem, written for this program: what
// the copied placement lambda (ItemActionHandler kind 2) reads.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MeasuredItem {
    public List placeables = new ArrayList();
    public boolean withLayer;
    public int mainAxisSize = Integer.MIN_VALUE;
    public int[] placeableOffsets = new int[0];
    public long visualOffset;

    /** The layout's parent data (a LayoutIdData when the item has a layout id). */
    public Object parentData;

    public Object getParentData() {
        return parentData;
    }
}
