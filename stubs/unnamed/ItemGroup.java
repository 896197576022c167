// Stand-in for a group of nested items with a depth offset, as the first commit's copy reads it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup {
    public final List items = new ArrayList();
    public int depthOffset;
}
