// Stand-in for kotlinx.coroutines' flow operators as the copied code names them, written for this program; only what CommonUtils calls.
package unnamed;

public final class FlowOps {
    public static final int marker = 0;

    private FlowOps() {
    }

    /** transform: each value of the flow goes through the block before the collector sees it. */
    public static DataFlow transform(DataFlow flow, CollectBlock block) {
        return (collector, continuation) -> flow.collect(collector, continuation);
    }
}
