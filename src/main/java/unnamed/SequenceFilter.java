package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas that R8 merged into one class: 3 to 6 format the library summary's entries, 11 and 12
 * give a WordTimestamp's word, and 19 is navigation-compose's initializer of the per-entry id view
 * model.
 */
public final class SequenceFilter implements Function1 {
    public final byte kind;

    public SequenceFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object extras) {
        switch (kind) {
            case 3:
                // An artist of the library summary: name and song count.
                return ((ArtistRow) extras).name + "(" + ((ArtistRow) extras).songCount + ")";
            case 4:
                // An album of the library summary: name and song count.
                return ((AlbumRow) extras).name + "(" + ((AlbumRow) extras).count + ")";
            case 5:
            case 6:
                // A song of the library summary: title and artist.
                return ((SummarySong) extras).title + "-" + ((SummarySong) extras).artist;
            case 11:
            case 12:
                // A timed word's text, for joining a lyric line's words.
                return ((WordTimestamp) extras).word;
            case 19:
                return new PlayerViewModel();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
