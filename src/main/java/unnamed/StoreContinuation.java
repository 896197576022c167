package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public final MediaRepository owner;
    public int label;
    public Object result;
    public int resultFlags;

    public StoreContinuation(MediaRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The top bit of resultFlags is set, then loadPlaylistPaths is re-entered with 0 and this
        // continuation.
        resultFlags |= Integer.MIN_VALUE;
        return owner.loadPlaylistPaths(0, this);
    }
}
