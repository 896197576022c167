/*
 * Saved state of a suspended fetchPlaylistFromWeb call on the repository. On resume it records the
 * delivered value and calls that method again with itself as the continuation, so the call carries
 * on from this state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchWebState extends ContinuationImpl {
    public String label;
    public Object result;
    public int signBits;
    public final NeteasePlaylistRepository repository;

    public FetchWebState(NeteasePlaylistRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.result = response;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.signBits |= Integer.MIN_VALUE;
        return this.repository.fetchPlaylistFromWeb(null, this);
    }
}
