package unnamed

import com.cybenor.music.kt.R

/**
 * The library overview's section page (LibraryScreenKt.LibrarySectionScreen): a close row, the
 * section's title, and its list from the overview's view model. Songs keep only the source that
 * filterMode names; favourites and recent songs are shown as they are; a tapped song plays the
 * shown list from it. Albums open the album page through onAlbum (the album id), artists their
 * detail page through onDetail (LibraryDetail).
 */
fun LibrarySectionScreen(
    section: LibrarySection,
    onDismiss: () -> Any?,
    onDetail: (Any?) -> Any?,
    onAlbum: (Any?) -> Any?,
    filterMode: LibraryFilterMode,
    vm: QueueController,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-2019736462)
    val dirty = changed or (if (composer.changedInt(section.ordinal)) 4 else 2) or (if (composer.changedInstance(onDismiss)) 32 else 16) or
        (if (composer.changedInstance(onDetail)) 256 else 128) or (if (composer.changedInstance(onAlbum)) 2048 else 1024) or
        (if (composer.changedInt(filterMode.ordinal)) 16384 else 8192) or 0x10000
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        val colors = composer.consume(ThemeLocals.colors) as ThemeColors
        StatsLayout.closablePage(composer, colors, onDismiss)
        val title = ResourceStrings.stringResource(
            when (section) {
                LibrarySection.Songs -> R.string.lib_stat_songs
                LibrarySection.Albums -> R.string.lib_stat_albums
                LibrarySection.Artists -> R.string.lib_stat_artists
                LibrarySection.Favorites -> R.string.lib_favorites_name
                LibrarySection.Recent -> R.string.playlist_entry_recent
            },
            composer,
        )
        SectionHeaderKt.SectionHeader(title, R.drawable.ic_library, null, null, composer, 0, 12)
        when (section) {
            LibrarySection.Albums -> {
                for (album in StateCollect.collectAsState(vm.albums, composer, 0).value as List<*>) {
                    album as TrackIdentity
                    LibraryComponentsKt.titledRow(
                        album.title, album.artist, colors, StatsAction(onAlbum, album.id, null, 3.toByte()), composer, 0,
                    )
                }
            }
            LibrarySection.Artists -> {
                for (artist in StateCollect.collectAsState(vm.artists, composer, 0).value as List<*>) {
                    artist as ArtistRow
                    LibraryComponentsKt.titledRow(
                        artist.name, ResourceStrings.formattedString(R.string.playlist_count, arrayOf<Any?>(artist.songCount), composer), colors,
                        StatsAction(onDetail, LibraryDetail(LibrarySection.Artists, artist.id, artist.name), null, 3.toByte()), composer, 0,
                    )
                }
            }
            else -> {
                val flow = when (section) {
                    LibrarySection.Favorites -> vm.favorites
                    LibrarySection.Recent -> vm.recentlyPlayed
                    else -> when (filterMode) {
                        LibraryFilterMode.All -> vm.songs
                        LibraryFilterMode.Local -> vm.localTracks
                        LibraryFilterMode.Network -> vm.networkTracks
                    }
                }
                val songs = StateCollect.collectAsState(flow, composer, 0).value as List<*>
                LibraryComponentsKt.sectionList(ArrayList(songs), title, TrackClickAction(vm, songs, 0.toByte()), false, composer, 0, 8)
            }
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { c: Any?, _: Any? ->
            LibrarySectionScreen(section, onDismiss, onDetail, onAlbum, filterMode, vm, c as ComposerImpl, GeometryHelpers.interleaveBits(changed or 1))
        }
    }
}
