// Stand-in for the two gesture detectors of a Compose pointer-input block (kinds 1 and 2, launched
// side by side by ActionCoroutine case 3), written for this program. The stand-in runtime's pointer
// input delivers no events (see NoOpPointerHandler), so each detector returns at once.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressSource source;
    public final ProgressTarget target;
    public final byte kind;

    public ProgressCoroutine(ProgressSource source, ProgressTarget target, Continuation completion, byte kind) {
        super(2, completion);
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressCoroutine(source, target, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
