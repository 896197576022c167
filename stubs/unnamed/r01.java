// Stand-in, written for this program, for the Compose animation lambdas that R8 named r01 in this build: the slide offset of slideInHorizontally / slideOutHorizontally (kind 1) and of the vertical ones (kind 0), from the packed full size (width high, height low 32 bits) to the packed offset (x high, y low), by the given lambda of the width or height.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class r01 implements Function1 {
    public final Function1 offset;
    public final byte kind;

    public r01(Function1 offset, byte kind) {
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fullSize) {
        long size = (Long) fullSize;
        if (this.kind == 1) {
            int x = ((Number) this.offset.invoke((int) (size >> 32))).intValue();
            return ((long) x) << 32;
        }
        int y = ((Number) this.offset.invoke((int) size)).intValue();
        return y & 0xFFFFFFFFL;
    }
}
