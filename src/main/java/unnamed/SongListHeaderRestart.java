/*
 * Calls AppUtils2.SongListHeader again with the title, artist, album, source name, play-all
 * callback, pinyin and cover content it was built with. invoke ignores its second argument and
 * casts the first to ComposerImpl. It passes on the stored changed mask with its lowest bit set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils2.SongListHeader. */
public final class SongListHeaderRestart implements Function2 {
    final String title, artist, album, sourceName, pinyin;
    final Function0 onPlayAll;
    final ComposableLambda coverContent;
    final int changed;

    public SongListHeaderRestart(String title, String artist, String album, String sourceName, Function0 onPlayAll, String pinyin, ComposableLambda coverContent, int changed) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.sourceName = sourceName;
        this.onPlayAll = onPlayAll;
        this.pinyin = pinyin;
        this.coverContent = coverContent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        AppUtils2.SongListHeader(title, artist, album, sourceName, onPlayAll, pinyin, coverContent, (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
