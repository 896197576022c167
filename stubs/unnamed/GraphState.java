// Stand-in for androidx.navigation's NavControllerImpl, written for this program: the graph, the
// current destination, the lifecycle owner and the observer it registers there.
package unnamed;

public class GraphState {
    public ActionGroup graph;
    public ActionBase current;
    public GraphBinding owner;
    public final ThemeProvider observer = new ThemeProvider();
    public final ChildList children = new ChildList();

    public ActionBase currentAction() {
        return current;
    }
}
