/*
 * Combines two booleans through a suspend lambda: mode 0 yields their logical OR, and any other
 * mode yields their AND. transform acts as a factory. It builds a fresh combinator with the same
 * mode, the given continuation as completion, and the two operands stored in left and right. It
 * then runs that combinator's body at once through invokeSuspend.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanCombinator extends SuspendLambda implements TriFunction {
    public final byte mode;
    public boolean left;
    public boolean right;

    public BooleanCombinator(int arity, Continuation completion, byte mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override  // unnamed.TriFunction
    public final Object transform(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        Boolean firstValue = (Boolean) first;
        switch(this.mode) {
            case 0: {
                boolean leftValue = firstValue;
                boolean rightValue = (Boolean) second;
                Continuation completion = (Continuation) third;
                // Each call gets its own instance, so the left and right written here belong only
                // to this invocation; arity 3 matches the three transform arguments.
                BooleanCombinator combinator = new BooleanCombinator(3, completion, (byte) 0);
                combinator.left = leftValue;
                combinator.right = rightValue;
                return combinator.invokeSuspend(unit);
            }
            default: {
                boolean leftValue = firstValue;
                boolean rightValue = (Boolean) second;
                Continuation completion = (Continuation) third;
                BooleanCombinator combinator = new BooleanCombinator(3, completion, (byte) 1);
                combinator.left = leftValue;
                combinator.right = rightValue;
                return combinator.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows only when result is a failed Kotlin Result, and transform passes
        // Unit, so the body goes on. Example: left true and right false give true in mode 0 and
        // false in any other mode.
        switch(this.mode) {
            case 0: {
                boolean leftValue = this.left;
                boolean rightValue = this.right;
                ResultKt.throwOnFailure(result);
                return leftValue || rightValue;
            }
            default: {
                boolean leftValue = this.left;
                boolean rightValue = this.right;
                ResultKt.throwOnFailure(result);
                return leftValue && rightValue;
            }
        }
    }
}
