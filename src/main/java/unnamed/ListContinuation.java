/*
 * Continuation state for a suspending fillSongDetails call on the repository, holding the songs,
 * details, result and label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

public final class ListContinuation 
extends ContinuationImpl
{
    public final NeteaseMusicApi repository;
    public List songs;
    public ArrayList details;
    public Object result;
    public int label;

    public ListContinuation(NeteaseMusicApi repository, Continuation continuation)
    {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin coroutine convention for a resumed
        // call; fillSongDetails is then re-entered with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fillSongDetails(null, this);
    }
}
