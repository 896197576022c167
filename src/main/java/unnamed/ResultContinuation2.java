/*
 * Continuation object for the suspending LoginRepository.loginWithPassword: invokeSuspend keeps
 * the resumed result in resultValue and calls loginWithPassword again with null arguments and this
 * object, so the call continues from the state held here rather than from arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object resultValue;
    public int stateFlags;
    public final LoginRepository owner;

    public ResultContinuation2(LoginRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Sets the sign bit to mark that the suspended call is being resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.loginWithPassword(null, null, null, this);
    }
}
