// Stand-in, written for this program, for the Compose runtime class that R8 named g71 in this build; only library code copied into SongMapper, which the program never reaches, uses it: the producer lambda of collectAsState
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class g71 implements Function2 {
    public final uz0 context;
    public final jq3 flow;

    public g71(uz0 context, jq3 flow, Object continuation) {
        this.context = context;
        this.flow = flow;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
