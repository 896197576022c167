// Stand-in for Compose foundation's wrap-content alignment lambdas, written for this program: kind
// 12 aligns horizontally, 13 vertically, 14 in both axes, placing content of a size within the
// space (sizes and offsets packed as width << 32 | height).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AlignmentCallback implements Function2 {
    public final Object alignment;
    public final byte kind;

    public AlignmentCallback(Object alignment, byte kind) {
        this.alignment = alignment;
        this.kind = kind;
    }

    /** space: the free space, packed; returns the content's offset, packed. */
    @Override
    public Object invoke(Object space, Object layoutDirection) {
        long packed = ((Number) space).longValue();
        int width = (int) (packed >> 32);
        int height = (int) packed;
        switch (kind) {
            case 12:
                return ((long) center(width) << 32);
            case 13:
                return ((long) center(height)) & 4294967295L;
            default:
                return ((long) center(width) << 32) | (((long) center(height)) & 4294967295L);
        }
    }

    private static int center(int free) {
        return Math.round(free / 2f);
    }
}
