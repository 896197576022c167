package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Creates the state flows that settings and view models keep their values in.
 */
public final class ScrollBounds {
    public static MutableStateFlow stateOf(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    public static MutableStateFlow createState(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    public static MutableStateFlow createStateFlow(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    /**
     * Compose's Arrangement.SpaceBetween placement: the free space is split evenly between the
     * entries, the first at 0 and the last at the end. reverse places the entries from the last
     * index on (right to left); a single entry then goes to the end.
     */
    public static void arrangeEntries(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        if (sizes.length == 0) {
            return;
        }
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float gap = (float) (totalSize - consumed) / Math.max(sizes.length - 1, 1);
        float current = reverse && sizes.length == 1 ? gap : 0f;
        for (int step = 0; step < sizes.length; step++) {
            int index = reverse ? sizes.length - 1 - step : step;
            outPositions[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }
}
