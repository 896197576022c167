package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

/**
 * The lyrics screen's small lambdas (Flows.dialogPanel) that R8 merged into one class; kind picks
 * the body. 0: the current line of a derived state, the index of the last line that starts at or
 * before the position (-1 before the first line). 1: a placed line's handler, which keeps the
 * line's coordinates by index.
 */
public final class LyricsScreenLambda implements Function0, Function2 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public LyricsScreenLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        List lines = (List) this.first;
        long position = ((Number) ((ReadableState) this.second).getValue()).longValue();
        int low = 0;
        int high = lines.size() - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (((LyricLine) lines.get(mid)).time <= position) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }

    @Override
    public Object invoke(Object index, Object coordinates) {
        ((Map) this.first).put(index, coordinates);
        return Unit.INSTANCE;
    }
}
