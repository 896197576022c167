package unnamed;

import java.io.UnsupportedEncodingException;

public final class PlaylistsByCategoryContinuation extends Continuation2
{
    public final LibraryRepository owner;
    public int label;
    public Object result;
    
    public PlaylistsByCategoryContinuation(final LibraryRepository owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) throws UnsupportedEncodingException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPlaylistsByCategory(null, 0, 0, this);
    }
}
