/*
 * Keeps one TrackRow call's song, click action and flags so invoke can run TrackRow again on the
 * composer it is handed; kind is stored but never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * TrackRow's restart callback (kind 0): runs it again with its track and click action.
 */
public final class TrackBlock implements Function2 {
    public final SongEntity2 track;
    public final Function0 onClick;
    public final int changed;
    public final byte kind;

    public TrackBlock(SongEntity2 track, Function0 onClick, int changed, byte kind) {
        this.track = track;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The passed flags are only cast to Integer; the stored flags with bit 0 set go through
        // GeometryHelpers.interleaveBits.
        int changed = GeometryHelpers.interleaveBits(this.changed | 1);
        LibraryComponentsKt.TrackRow(this.track, this.onClick, (ComposerImpl) composerArg, changed);
        return Unit.INSTANCE;
    }
}
