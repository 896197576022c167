// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named a20 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ChannelFlowOperatorImpl (a flow with a buffer).
package unnamed;

public final class a20 implements he1 {
    public final a71 flow;
    public final uz0 context;
    public final int capacity;
    public final cw onBufferOverflow;

    public a20(a71 flow, uz0 context, int capacity, cw onBufferOverflow) {
        this.flow = flow;
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public a71 m(uz0 context, int capacity, cw onBufferOverflow) {
        return new a20(flow, context, capacity, onBufferOverflow);
    }
}
