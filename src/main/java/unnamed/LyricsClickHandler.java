package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lyrics-screen actions on a view model that R8 merged into one class; kind picks the call. 1: a
 * tapped lyric line moves playback to the line's start.
 */
public final class LyricsClickHandler implements Function1 {
    public final Object model;
    public final byte kind;

    public LyricsClickHandler(Object model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        switch (this.kind) {
            case 1:
                ((LyricsViewModel) this.model).connection.player.seekToMs(((LyricLine) input).time);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
