// Stand-in for androidx.navigation's NavDestination, written for this program: its id (in info)
// and the graph that holds it. Only what the copied navigation lambdas read.
package unnamed;

public class ActionBase {
    public final Info info = new Info();
    public ActionGroup parent;
    public String route;

    public static final class Info {
        public int id;
    }
}
