package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The song list of the playlist page: one ShowSongRow per shown song (the filtered and sorted list),
 * a heart for the songs in likedIds, a tap playing the song at its index and a long press opening
 * its menu.
 */
public final class TrackListLambda implements Function2 {
    final PlaylistScreenState state;
    final long secondaryColor;
    final List shown;
    final Set likedIds;
    final boolean landscape;
    final Function1 onSongMenu;
    final Function2 onPlay;

    public TrackListLambda(PlaylistScreenState state, long secondaryColor, List shown, Set likedIds, boolean landscape, Function1 onSongMenu, Function2 onPlay) {
        this.state = state;
        this.secondaryColor = secondaryColor;
        this.shown = shown;
        this.likedIds = likedIds;
        this.landscape = landscape;
        this.onSongMenu = onSongMenu;
        this.onPlay = onPlay;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        {
            composer.startReplaceGroup(-2066160371);
            for (int index = 0; index < shown.size(); index++) {
                Song2 song = (Song2) shown.get(index);
                composer.startMovableGroup(-2066160372, song.id);
                AppUtils.ShowSongRow(song, index, likedIds.contains(song.id), new PlaySong(onPlay, song, index), new PlaySong(onSongMenu, song, -1), composer, 0);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }

    /** A tap (onPlay(song, index)) or a long press (onSongMenu(song), index -1). */
    static final class PlaySong implements kotlin.jvm.functions.Function0 {
        final Object target;
        final Song2 song;
        final int index;

        PlaySong(Object target, Song2 song, int index) {
            this.target = target;
            this.song = song;
            this.index = index;
        }

        @Override
        public Object invoke() {
            if (index < 0) {
                ((Function1) target).invoke(song);
            } else {
                ((Function2) target).invoke(song, index);
            }
            return Unit.INSTANCE;
        }
    }
}
