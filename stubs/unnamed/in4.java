// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named in4 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a continuation that runs in a given context.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class in4 implements Continuation {
    final Continuation delegate;
    final bf0 context;

    public in4(Continuation delegate, bf0 context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context.context;
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
