// Stand-in for Jetpack Compose's ProduceStateScope, written for this program: the state that
// produceState's producer writes, and the coroutine context it runs in.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class StateProducerScope implements CoroutineScope {
    public final ValueState state;
    private final CoroutineContext context;

    public StateProducerScope(ValueState state, CoroutineContext context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    public Object getValue() {
        return state.getValue();
    }

    public void setValue(Object value) {
        ((MutableStateHolder) state).setValue(value);
    }
}
