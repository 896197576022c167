// Stand-in, written for this program, for the Compose animation class that R8 named xd4 in this build: Slide, the offset (a, from the full size to the offset) and the spec (b) it slides with.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class xd4 {
    public final Function1 a;
    public final Object b;

    public xd4(Function1 slideOffset, Object animationSpec) {
        this.a = slideOffset;
        this.b = animationSpec;
    }
}
