// Stand-in, written for this program, for the Kotlin class that R8 named ee0 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ContinuationImpl, on the real Kotlin class (m is invokeSuspend, n getContext, c resumeWith).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ee0 extends ContinuationImpl {
    public ee0(Continuation completion) {
        super(completion);
    }

    public abstract Object m(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return m(result);
    }

    public bf0 n() {
        return new bf0(getContext());
    }

    public void c(Object result) {
        resumeWith(result);
    }
}
