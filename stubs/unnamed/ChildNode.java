// Stand-in for navigation's NavBackStackEntry as the back queue holds it, written for this program:
// the destination it shows (content).
package unnamed;

public class ChildNode extends NavBackStackEntry {
    public final ActionBase content;

    public ChildNode(ActionBase content) {
        this.content = content;
    }
}
