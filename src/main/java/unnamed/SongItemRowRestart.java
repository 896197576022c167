package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils2.SongItemRow. */
public final class SongItemRowRestart implements Function2 {
    final SongItem song;
    final int index;
    final boolean showDivider;
    final Function0 onClick, onFavoriteToggle;
    final int changed;

    public SongItemRowRestart(SongItem song, int index, boolean showDivider, Function0 onClick, Function0 onFavoriteToggle, int changed, byte kind) {
        this.song = song;
        this.index = index;
        this.showDivider = showDivider;
        this.onClick = onClick;
        this.onFavoriteToggle = onFavoriteToggle;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        AppUtils2.SongItemRow(song, index, showDivider, onClick, onFavoriteToggle, (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
