/*
 * Keeps every argument of one AppUtils.ShowPlaylistHeader call, so the composer's restart scope
 * can run that call again with the same values when the header must recompose.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.ShowPlaylistHeader. */
public final class PlaylistHeaderUpdate implements Function2 {
    /**
     * Each field is set once in the constructor, in the order of ShowPlaylistHeader's parameters,
     * so a rerun replays the values of the call that built this block.
     */
    final PlaylistScreenState state;
    final Set likedIds;
    final Function0 onBack;
    final Function0 onPlayAll;
    final Function0 onShuffle;
    final List shown;
    final String query;
    final SortOrder sortOrder;
    final boolean descending;
    final Function1 onQuery;
    final Function1 onSort;
    final Function1 onSongMenu;
    final Function2 onPlay;
    final int changed;

    public PlaylistHeaderUpdate(PlaylistScreenState state, Set likedIds, Function0 onBack, Function0 onPlayAll, Function0 onShuffle, List shown, String query, SortOrder sortOrder,
            boolean descending, Function1 onQuery, Function1 onSort, Function1 onSongMenu, Function2 onPlay, int changed) {
        this.state = state;
        this.likedIds = likedIds;
        this.onBack = onBack;
        this.onPlayAll = onPlayAll;
        this.onShuffle = onShuffle;
        this.shown = shown;
        this.query = query;
        this.sortOrder = sortOrder;
        this.descending = descending;
        this.onQuery = onQuery;
        this.onSort = onSort;
        this.onSongMenu = onSongMenu;
        this.onPlay = onPlay;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // ORing 1 into changed sets the forced-recompose bit, so the rerun runs the header's body
        // instead of skipping it for unchanged arguments.
        AppUtils.ShowPlaylistHeader(state, likedIds, onBack, onPlayAll, onShuffle, shown, query, sortOrder, descending, onQuery, onSort, onSongMenu, onPlay,
                (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
