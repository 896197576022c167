package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A merged lambda class without captures; kind names the function. Kind 20 is the key of a song in
 * the library overview's song list (LambdaDispatcher kind 13): the song's id. TagValue keeps kinds 0
 * to 3 in fields that nothing reads.
 */
public final class SortOrderFactory implements Function1 {
    public final byte kind;

    public SortOrderFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object song) {
        return ((SongEntity2) song).id;
    }
}
