// Stand-in for Jetpack Compose's ProduceStateScope, written for this program: the state that
// produceState's producer writes (a mutable state itself, as Compose's is), and the coroutine context
// it runs in.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class StateProducerScope extends MutableStateHolder implements CoroutineScope {
    public final ValueState state;
    private final CoroutineContext context;

    public StateProducerScope(ValueState state, CoroutineContext context) {
        super(null);
        this.state = state;
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        ((MutableStateHolder) state).setValue(value);
    }
}
