// Stand-in for androidx.navigation's NavHostController, written for this program: it holds its
// implementation state (see GraphState), its back queue (graph.children) and the back callback that
// is enabled while more than one destination is on it.
package unnamed;

public class GraphHolder {
    public final GraphState impl = new GraphState();
    public final GraphState graph = impl;
    public final TargetController targetController = new TargetController();
    public boolean enabled = true;

    /** popBackStack(): drops the top entry and shows the one below it. */
    public void finish() {
        ChildList queue = graph.children;
        if (!queue.isEmpty()) {
            queue.remove(queue.size() - 1);
        }
        impl.current = queue.isEmpty() ? null : queue.get(queue.size() - 1).content;
        updateBackCallback();
    }

    /** navigate(route): puts the destination of route on top of the back queue. */
    public static void dispatch(GraphHolder holder, String route) {
        ActionBase destination = new ActionBase();
        destination.route = route;
        destination.parent = holder.impl.graph;
        holder.graph.children.add(new ChildNode(destination));
        holder.impl.current = destination;
        holder.updateBackCallback();
    }

    /** The back callback is enabled while more than one non-graph destination is on the queue. */
    private void updateBackCallback() {
        int count = 0;
        for (ChildNode entry : graph.children) {
            if (!(entry.content instanceof ActionGroup)) {
                count++;
            }
        }
        targetController.setFlag(enabled && count > 1);
    }
}
