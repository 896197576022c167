// Stand-in for navigation's back queue (an ArrayDeque of NavBackStackEntry), written for this program.
package unnamed;

import java.util.ArrayList;

public class ChildList extends ArrayList<ChildNode> {
}
