/*
 * Draws the library overview's body on the composer and changed mask it is run with. Every count
 * card, tier, storage and artist row gets an action from open that calls selectSection with a
 * section and a filter mode. The play tiles call the constructor's callbacks directly. The song
 * view both reads and writes selectedTab. All figures come from the states and lists handed to the
 * constructor and are read while drawing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.cybenor.music.kt.R;

/**
 * The body of the library overview: cards that open the songs (all, local, network), albums and
 * artists; the quality breakdown as a chart and one row per tier; the storage taken per tier, in
 * all, and free; the top artists and the rest; the play tiles; and the local songs as a grid or a
 * list (selectedTab 0 or 1), where a tapped song plays them from it.
 */
public final class StatsBodyContent implements Function2 {
    /**
     * Called with a LibrarySection and a LibraryFilterMode by each StatsAction that open builds.
     */
    public final Function2 selectSection;
    public final Function0 onBack;
    public final Function0 onPlayQueue;
    public final ThemeColors colors;
    /**
     * InsightBucket items, passed to listSpacer with an offset of 132 and then drawn as one row
     * each.
     */
    public final List qualityCounts;
    public final QueueController vm;
    public final ReadableState localTracks;
    public final ReadableState networkTracks;
    public final ReadableState songs;
    public final ReadableState albums;
    public final Function0 onPlay;
    public final ReadableState artists;
    /**
     * StorageBucket items, one row each, with the formatted total as the row's first text and the
     * tier label as its second.
     */
    public final List storageBreakdown;
    /**
     * Holds a Pair whose first part is the local songs' byte total; a null first part counts as 0.
     */
    public final MutableStateHolder trackTotals;
    /**
     * Holds a Number read as a long with no null check, so a null value would throw while drawing.
     */
    public final MutableStateHolder totalSize;
    public final ArtistInsightData artistInsights;
    /**
     * 0 shows the local songs as a grid, any other value as a list; StateSetter kind 14 writes it.
     */
    public final MutableStateHolder selectedTab;

    public StatsBodyContent(Function2 selectSection, Function0 onBack, Function0 onPlayQueue, ThemeColors colors, List qualityCounts, QueueController vm, ReadableState localTracks,
            ReadableState networkTracks, ReadableState songs, ReadableState albums, Function0 onPlay, ReadableState artists, List storageBreakdown, MutableStateHolder trackTotals,
            MutableStateHolder totalSize, ArtistInsightData artistInsights, MutableStateHolder selectedTab) {
        this.selectSection = selectSection;
        this.onBack = onBack;
        this.onPlayQueue = onPlayQueue;
        this.colors = colors;
        this.qualityCounts = qualityCounts;
        this.vm = vm;
        this.localTracks = localTracks;
        this.networkTracks = networkTracks;
        this.songs = songs;
        this.albums = albums;
        this.onPlay = onPlay;
        this.artists = artists;
        this.storageBreakdown = storageBreakdown;
        this.trackTotals = trackTotals;
        this.totalSize = totalSize;
        this.artistInsights = artistInsights;
        this.selectedTab = selectedTab;
    }

    /**
     * Each call builds a fresh kind-1 StatsAction, and none of them is remembered, so every pass
     * hands new action instances to the cards and rows.
     */
    private StatsAction open(LibrarySection section, LibraryFilterMode mode) {
        return new StatsAction(this.selectSection, section, mode, (byte) 1);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl $composer = (ComposerImpl) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // The first argument is bit 0 of the mask; the second is whether its low two bits differ
        // from 2. A mask of 3 gives 1 and true; a mask of 2 gives 0 and false. A false result
        // leads to the skip branch instead of drawing.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            ThemeColors colors = this.colors;
            Modifier seed = EmptyModifierChain.INSTANCE;
            StatsLayout.column($composer, Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0F), 16.0F, 0.0F));
            // The counts of the library, each opening its section.
            LibraryComponentsKt.statCard(R.drawable.ic_library, String.valueOf(((List) this.songs.getValue()).size()), ResourceStrings.stringResource(R.string.lib_stat_songs, $composer), colors, true,
                    open(LibrarySection.Songs, LibraryFilterMode.All), $composer, 0, 0);
            // Each card's number is the size of its own state list, so an empty list shows "0".
            LibraryComponentsKt.statCard(R.drawable.ic_nav_folder, String.valueOf(((List) this.localTracks.getValue()).size()), ResourceStrings.stringResource(R.string.song_source_local, $composer),
                    colors, true, open(LibrarySection.Songs, LibraryFilterMode.Local), $composer, 0, 0);
            LibraryComponentsKt.statCard(R.drawable.ic_infinite, String.valueOf(((List) this.networkTracks.getValue()).size()), ResourceStrings.stringResource(R.string.song_source_network, $composer),
                    colors, true, open(LibrarySection.Songs, LibraryFilterMode.Network), $composer, 0, 0);
            LibraryComponentsKt.statCard(R.drawable.ic_grid, String.valueOf(((List) this.albums.getValue()).size()), ResourceStrings.stringResource(R.string.lib_stat_albums, $composer), colors, true,
                    open(LibrarySection.Albums, LibraryFilterMode.All), $composer, 0, 0);
            LibraryComponentsKt.statCard(R.drawable.ic_more, String.valueOf(((List) this.artists.getValue()).size()), ResourceStrings.stringResource(R.string.lib_stat_artists, $composer), colors, true,
                    open(LibrarySection.Artists, LibraryFilterMode.All), $composer, 0, 0);
            // Quality: the chart, then the songs per tier.
            LibraryComponentsKt.listSpacer(this.qualityCounts, 132.0F, $composer, 0);
            // Every tier row opens the local songs, whatever its tier; the count goes through the
            // playlist_count format resource.
            for (Object item : this.qualityCounts) {
                InsightBucket bucket = (InsightBucket) item;
                LibraryComponentsKt.titledRow(ResourceStrings.stringResource(LibraryComponentsKt.qualityLabelRes(bucket.tier), $composer),
                        ResourceStrings.formattedString(R.string.playlist_count, new Object[] {bucket.count}, $composer), colors, open(LibrarySection.Songs, LibraryFilterMode.Local), $composer, 0);
            }
            // Storage: per tier, the local songs in all (with the time it was read), and the free space.
            for (Object item : this.storageBreakdown) {
                StorageBucket bucket = (StorageBucket) item;
                // Here the formatted size comes first and the tier label second, the reverse of
                // the quality rows.
                LibraryComponentsKt.titledRow(StatsLayout.formatSize(bucket.total), ResourceStrings.stringResource(LibraryComponentsKt.qualityLabelRes(bucket.tier), $composer), colors,
                        open(LibrarySection.Songs, LibraryFilterMode.Local), $composer, 0);
            }
            Pair totals = (Pair) this.trackTotals.getValue();
            // For example, Pair(null, t) shows a local total of 0, while Pair(123456789L, t) shows
            // that byte count through StatsLayout.formatSize.
            long localBytes = totals.getFirst() == null ? 0L : ((Number) totals.getFirst()).longValue();
            long freeBytes = ((Number) this.totalSize.getValue()).longValue();
            LibraryComponentsKt.titledRow(StatsLayout.formatSize(localBytes), StatsLayout.formatSize(freeBytes), colors, open(LibrarySection.Songs, LibraryFilterMode.Local), $composer, 0);
            // The top artists, then the songs of all others together.
            ArtistInsightData insights = this.artistInsights;
            // Rows follow the order of topArtists. Each shows the entry's playCount through
            // playlist_count and opens the whole artists section, not that one artist.
            for (Object item : insights.topArtists) {
                ArtistEntry entry = (ArtistEntry) item;
                LibraryComponentsKt.titledRow(entry.name, ResourceStrings.formattedString(R.string.playlist_count, new Object[] {entry.playCount}, $composer), colors,
                        open(LibrarySection.Artists, LibraryFilterMode.All), $composer, 0);
            }
            // The row for all other artists appears only when otherPlays is above 0, so when
            // otherPlays is 0 or less it is left out.
            if (insights.otherPlays > 0) {
                LibraryComponentsKt.titledRow(ResourceStrings.stringResource(R.string.quality_other, $composer),
                        ResourceStrings.formattedString(R.string.playlist_count, new Object[] {insights.otherPlays}, $composer), colors, open(LibrarySection.Artists, LibraryFilterMode.All), $composer, 0);
            }
            LibraryComponentsKt.infoLabel(R.drawable.ic_play, ResourceStrings.stringResource(R.string.playlist_play_all, $composer), colors, this.onPlay, $composer, 0);
            LibraryComponentsKt.infoLabel(R.drawable.ic_playlist, ResourceStrings.stringResource(R.string.playlist_entry_recent, $composer), colors, this.onPlayQueue, $composer, 0);
            LibraryComponentsKt.infoLabel(R.drawable.ic_close, ResourceStrings.stringResource(R.string.GoBack, $composer), colors, this.onBack, $composer, 0);
            // The local songs, as a grid or a list.
            boolean isGrid = LibraryComponentsKt.toInt(this.selectedTab) == 0;
            // Kept in the composition slot so viewModeToggle gets the same StateSetter on every
            // pass. It is built only when the slot is empty and writes 0 for a true (grid) choice
            // and 1 for false.
            Object setView = $composer.rememberedValue();
            if (setView == EmptyMarker.EMPTY) {
                setView = new StateSetter(this.selectedTab, (byte) 14);
                $composer.updateRememberedValue(setView);
            }
            LibraryComponentsKt.viewModeToggle(isGrid, (StateSetter) setView, $composer, 0);
            // Read once, so the copy given to sectionList and the list given to TrackClickAction
            // (kind 0, with vm) come from the same state value.
            List local = (List) this.localTracks.getValue();
            LibraryComponentsKt.sectionList(new ArrayList(local), ResourceStrings.stringResource(R.string.song_source_local, $composer), new TrackClickAction(this.vm, local, (byte) 0), isGrid,
                    $composer, 0, 0);
            $composer.end(true);
        } else {
            // Nothing is drawn in this branch; the group's content is skipped.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
