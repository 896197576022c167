// Stand-in for androidx.navigation's NavDestination.hierarchy, written for this program: the
// destination followed by each graph that holds it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ActionHierarchy {
    private ActionHierarchy() {
    }

    public static List<ActionBase> ancestors(ActionBase destination) {
        List<ActionBase> chain = new ArrayList<>();
        for (ActionBase d = destination; d != null; d = d.parent) {
            chain.add(d);
        }
        return chain;
    }
}
