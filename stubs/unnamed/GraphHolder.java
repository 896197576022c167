// Stand-in for androidx.navigation's NavHostController, written for this program: it holds its
// implementation state (see GraphState).
package unnamed;

public class GraphHolder {
    public final GraphState impl = new GraphState();
}
