// Stand-in for Jetpack Compose's runtime/UI, written for this program: collectAsState: a remembered
// state that a launched effect keeps equal to the latest value of the flow.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateCollect {
    private StateCollect() {
    }

    public static ReadableState collectAsState(Flow flow, ComposerImpl composer, int changed) {
        return collectAsState(flow, flow instanceof StateFlow ? ((StateFlow) flow).getValue() : null, composer);
    }

    public static ReadableState collectAsState(Flow flow, ComposerImpl composer) {
        return collectAsState(flow, composer, 0);
    }

    public static ReadableState collectAsState(Flow flow, Object initial, ComposerImpl composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new MutableStateHolder(initial);
            composer.updateRememberedValue(slot);
        }
        MutableStateHolder state = (MutableStateHolder) slot;
        Effects.launchedEffect(new Collect(flow, state), composer, flow);
        return state;
    }

    static final class Collect implements Function2, FlowCollector {
        final Flow flow;
        final MutableStateHolder state;

        Collect(Flow flow, MutableStateHolder state) {
            this.flow = flow;
            this.state = state;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return flow.collect(this, (Continuation) continuation);
        }

        @Override
        public Object emit(Object value, Continuation continuation) {
            state.setValue(value);
            return Unit.INSTANCE;
        }
    }

    /**
     * produceState(initialValue, key, producer): a remembered state, and a launched effect keyed on
     * key that runs producer (a suspend (ProduceStateScope) -> Unit) on a scope writing that state.
     */
    public static ReadableState produceState(Object initialValue, Object key, Function2 producer, ComposerImpl composer, int changed) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new MutableStateHolder(initialValue);
            composer.updateRememberedValue(slot);
        }
        MutableStateHolder state = (MutableStateHolder) slot;
        Effects.launchedEffect(key, (Function2) (scope, continuation) -> producer.invoke(new StateProducerScope(state, ((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext()), continuation), composer);
        return state;
    }
}
