/*
 * Fills a lazy list with one item per song. The one-argument invoke registers tracks.size() items,
 * with LazyKey as key and this object as item content; the four-argument invoke composes the item
 * at an index, remembering its click action and choosing card or row by kind.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * sectionList's lazy content: one item per song (SongEntity2), keyed by its id. Kind 0 (the grid)
 * shows each song as a TrackRow card, kind 1 (the list) as a titledRow of title and artist; a tap
 * hands the song to onTrackClick.
 */
public final class TrackListContent implements Function1, Function4 {
    public final List tracks;
    public final Function1 onTrackClick;
    public final ThemeColors colors;
    public final byte kind;

    /** The grid's content. */
    public TrackListContent(List tracks, Function1 onTrackClick, ThemeColors colors) {
        // The two constructors differ only in argument order, which picks the kind; swapping
        // onTrackClick and colors at a call site switches between grid and list.
        this.tracks = tracks;
        this.onTrackClick = onTrackClick;
        this.colors = colors;
        this.kind = 0;
    }

    /** The list's content. */
    public TrackListContent(List tracks, ThemeColors colors, Function1 onTrackClick) {
        this.tracks = tracks;
        this.onTrackClick = onTrackClick;
        this.colors = colors;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        ((LazyListScope) scopeArg).items(this.tracks.size(), new LazyKey(this.tracks), null, this);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
        ComposerImpl $composer = (ComposerImpl) composerArg;
        int index = ((Number) indexArg).intValue();
        int $changed = ((Number) changedArg).intValue();
        int $dirty = $changed | ($composer.changedInt(index) ? 32 : 16);
        // Bit 32 marks a changed index, 16 an unchanged one. With flags 128 and the same index,
        // $dirty is 144, masking gives 144 and the second argument is false; with a new index
        // $dirty is 160, masking gives 128, and it is true.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x91) != 144)) {
            SongEntity2 track = (SongEntity2) this.tracks.get(index);
            boolean invalid = $composer.changedInstance(track) | $composer.changedInstance(this.onTrackClick);
            Object onClick = $composer.rememberedValue();
            // The click action is rebuilt when the song or onTrackClick is a different instance or
            // the slot is still empty; otherwise the remembered one is reused.
            if (invalid || onClick == EmptyMarker.EMPTY) {
                onClick = new StatsAction(this.onTrackClick, track, null, (byte) 3);
                $composer.updateRememberedValue(onClick);
            }
            if (this.kind == 0) {
                LibraryComponentsKt.TrackRow(track, (StatsAction) onClick, $composer, 0);
            } else {
                LibraryComponentsKt.titledRow(track.title, track.artist, this.colors, (StatsAction) onClick, $composer, 0);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The item key: the song's id. */
    static final class LazyKey implements Function1 {
        final List tracks;

        LazyKey(List tracks) {
            this.tracks = tracks;
        }

        @Override
        public Object invoke(Object index) {
            return ((SongEntity2) this.tracks.get(((Number) index).intValue())).id;
        }
    }
}
