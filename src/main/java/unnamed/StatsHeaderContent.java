/*
 * Draws the top of the library overview on the composer it is run with: a section header, then
 * rows and tiles whose texts come from the list states' sizes and the total hours. Each row and
 * tile except the scan tile gets a new kind-1 StatsAction that calls selectSection with a section
 * and a filter mode. The scan tile instead gets a remembered kind-0 StatsAction that sets
 * filterState to true.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.cybenor.music.kt.R;

/**
 * The top of the library overview: the library title, the total length of the local songs in
 * hours, tiles that open the local songs, the favourites and the recently played songs, the
 * artists row, and the tile that shows the scan panel.
 */
public final class StatsHeaderContent implements Function2 {
    public final QueueController vm;
    public final ThemeColors colors;
    /**
     * Set to TRUE by the scan tile's kind-0 StatsAction; nothing here sets it back.
     */
    public final MutableStateHolder filterState;
    public final ReadableState artists;
    public final Function2 selectSection;
    /**
     * Shown with one decimal, so 12.34 becomes "12.3 h".
     */
    public final double totalHours;
    public final ReadableState localTracks;
    public final ReadableState favorites;
    public final ReadableState recentlyPlayed;

    public StatsHeaderContent(QueueController vm, ThemeColors colors, MutableStateHolder filterState, ReadableState artists, Function2 selectSection, double totalHours, ReadableState localTracks,
            ReadableState favorites, ReadableState recentlyPlayed) {
        this.vm = vm;
        this.colors = colors;
        this.filterState = filterState;
        this.artists = artists;
        this.selectSection = selectSection;
        this.totalHours = totalHours;
        this.localTracks = localTracks;
        this.favorites = favorites;
        this.recentlyPlayed = recentlyPlayed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl $composer = (ComposerImpl) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // The same check as in the body: bit 0 of the mask, and whether its low two bits differ
        // from 2. A false result skips the group.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            ThemeColors colors = this.colors;
            Modifier seed = EmptyModifierChain.INSTANCE;
            StatsLayout.column($composer, Paddings.symmetric(SizeModifiers.fillMaxWidth(seed, 1.0F), 16.0F, 0.0F));
            SectionHeaderKt.SectionHeader(ResourceStrings.stringResource(R.string.nav_library, $composer), R.drawable.ic_library, null, null, $composer, 0, 12);
            // Built only while the slot is empty, so later passes reuse the first StatsAction and
            // the filterState it captured then. The actions below are rebuilt on every pass.
            Object openPanel = $composer.rememberedValue();
            if (openPanel == EmptyMarker.EMPTY) {
                openPanel = new StatsAction(this.filterState, null, null, (byte) 0);
                $composer.updateRememberedValue(openPanel);
            }
            // Locale.ROOT keeps the decimal separator a dot whatever the device locale, giving
            // "12.3 h" rather than "12,3 h".
            String hours = String.format(Locale.ROOT, "%.1f h", this.totalHours);
            LibraryComponentsKt.titledRow(hours, ResourceStrings.stringResource(R.string.StatsDurationTotal, $composer), colors,
                    new StatsAction(this.selectSection, LibrarySection.Songs, LibraryFilterMode.Local, (byte) 1), $composer, 0);
            int localCount = ((List) this.localTracks.getValue()).size();
            LibraryComponentsKt.infoLabel(R.drawable.ic_library, ResourceStrings.formattedString(R.string.playlist_count, new Object[] {localCount}, $composer), colors,
                    new StatsAction(this.selectSection, LibrarySection.Songs, LibraryFilterMode.Local, (byte) 1), $composer, 0);
            int favoriteCount = ((List) this.favorites.getValue()).size();
            // The favourites and recent tiles join label, space and count by hand, for example
            // label + " 7", while the local tile uses the playlist_count format resource.
            LibraryComponentsKt.infoLabel(R.drawable.ic_favorite, ResourceStrings.stringResource(R.string.lib_favorites_name, $composer) + " " + favoriteCount, colors,
                    new StatsAction(this.selectSection, LibrarySection.Favorites, LibraryFilterMode.All, (byte) 1), $composer, 0);
            int recentCount = ((List) this.recentlyPlayed.getValue()).size();
            LibraryComponentsKt.infoLabel(R.drawable.ic_playlist, ResourceStrings.stringResource(R.string.playlist_entry_recent, $composer) + " " + recentCount, colors,
                    new StatsAction(this.selectSection, LibrarySection.Recent, LibraryFilterMode.All, (byte) 1), $composer, 0);
            int artistCount = ((List) this.artists.getValue()).size();
            // The count goes through lib_count_artists, and the row opens the artists section with
            // the All filter.
            LibraryComponentsKt.titledRow(ResourceStrings.formattedString(R.string.lib_count_artists, new Object[] {artistCount}, $composer),
                    ResourceStrings.stringResource(R.string.lib_stat_artists, $composer), colors,
                    new StatsAction(this.selectSection, LibrarySection.Artists, LibraryFilterMode.All, (byte) 1), $composer, 0);
            LibraryComponentsKt.infoLabel(R.drawable.ic_nav_folder, ResourceStrings.stringResource(R.string.local_scan_media_store, $composer), colors, (StatsAction) openPanel, $composer, 0);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
