package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.UnsupportedEncodingException;

public final class PlaylistsByCategoryContinuation extends ContinuationImpl
{
    public final NeteaseMusicApi owner;
    public int label;
    public Object result;
    
    public PlaylistsByCategoryContinuation(final NeteaseMusicApi owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPlaylistsByCategory(null, 0, 0, this);
    }
}
