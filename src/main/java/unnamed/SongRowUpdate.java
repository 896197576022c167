/*
 * Calls AppUtils.ShowSongRow again with a row's song, index, liked flag and click and long-click
 * callbacks, on the composer given to invoke. The second argument is ignored. The stored changed
 * mask is passed on with its lowest bit set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart blocks that R8 merged into one class; kind 0 reruns AppUtils.ShowSongRow. */
public final class SongRowUpdate implements Function2 {
    final Song2 song;
    final int index;
    final boolean liked;
    final Function0 onClick;
    final Function0 onLongClick;
    final int changed;
    final byte kind;

    public SongRowUpdate(Song2 song, int index, boolean liked, Function0 onClick, Function0 onLongClick, int changed, byte kind) {
        this.song = song;
        this.index = index;
        this.liked = liked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 0 has a body; any other kind throws IllegalStateException naming the kind, for
        // example "kind 3".
        switch (kind) {
            case 0:
                AppUtils.ShowSongRow(song, index, liked, onClick, onLongClick, (ComposerImpl) composer, changed | 1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
