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
}
