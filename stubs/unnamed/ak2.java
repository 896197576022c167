// Stand-in, written for this program, for the Compose runtime class that R8 named ak2 in this build; only library code copied into SongMapper, which the program never reaches, uses it: the body of snapshotFlow(block)
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ak2 {
    public final Function0 block;
    public final Object continuation;

    public ak2(Function0 block, Object continuation) {
        this.block = block;
        this.continuation = continuation;
    }
}
