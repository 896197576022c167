/*
 * Imports a remote playlist into the local library and returns the new playlist's id. Each track
 * is matched to a local song by normalized title, artist and duration, or is linked to a song
 * stored earlier under its "netease:" key. Failing both, it is inserted as a new song, with its
 * artist and album rows looked up or created. The counters, the song id list and the artist and
 * album id caches are shared inputs that this call fills in. The caches spare repeated queries
 * when the same artist or album appears on later tracks.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.abs

class TrackMatcher(
    private val playlist: PlaylistDetail,
    private val index: LocalSongIndex,
    private val matchedCount: Counter,
    private val songIds: ArrayList<Int>,
    private val existingByKey: LinkedHashMap<String, NamedEntry>,
    private val linkedCount: Counter,
    private val artistIds: HashMap<String, Int>,
    private val albumIds: HashMap<String, Int>,
    private val repository: LibraryDao,
    private val now: Long,
    private val createdCount: Counter,
    private val total: Int,
    private val onProgress: ProgressReporter,
    private val nameGenerator: SongIdGenerator,
    private val playlists: PlaylistRepository,
) : suspend () -> Int {
    override suspend fun invoke(): Int {
        var position = 0
        val tracks = playlist.tracks.iterator()

        while (tracks.hasNext()) {
            val next = position + 1
            val track = tracks.next()
            val artist = track.artist
            val duration = track.durationSec
            // Characters matched by the pattern become spaces before normalization, and an empty
            // title key skips local matching entirely.
            val titleKey = TextNormalizer.normalizeTitle(TextNormalizer.pattern.replace(track.name, " "))

            // Durations within 5 seconds count as the same recording
            val local: LocalSong? = run match@{
                if (titleKey.length == 0) return@match null
                // The first lookup uses the title plus the normalized artist, and a hit is
                // accepted when either duration is unknown (zero or less), e.g. remote 200 and
                // local 204 passes.
                var candidate = index.byTitleAndArtist[titleKey + "|" + TextNormalizer.normalizeArtist(artist)]
                if (candidate != null) {
                    if (duration <= 0) return@match candidate
                    val d = candidate.duration
                    if (d <= 0 || abs(d - duration) <= 5) return@match candidate
                }
                // The second lookup uses only the primary artist under the same duration rule, and
                // a blank primary artist skips it.
                val primary = TextNormalizer.primaryArtist(artist).takeIf { it.length > 0 }
                if (primary != null) {
                    candidate = index.byTitleAndArtist[titleKey + "|" + primary]
                    if (candidate != null) {
                        if (duration <= 0) return@match candidate
                        val d = candidate.duration
                        if (d <= 0 || abs(d - duration) <= 5) return@match candidate
                    }
                }
                // As a last resort the match falls back to every local song with this title
                // regardless of artist.
                val sameTitle = index.byTitle[titleKey] ?: return@match null
                if (sameTitle.size == 1) {
                    // A lone title match needs a closer duration
                    val only = sameTitle.first()
                    val d = only.duration
                    // Both durations must be known here, e.g. 200 against 203 is rejected while
                    // 200 against 202 is accepted.
                    if (duration <= 0 || d <= 0 || abs(duration - d) > 2) null else only
                } else {
                    // With several same-title songs, keep those whose normalized artists are both
                    // non-empty and where either one contains the other.
                    val sameArtist = sameTitle.filter {
                        val localArtist = TextNormalizer.normalizeArtist(it.artist)
                        val remoteArtist = TextNormalizer.normalizeArtist(artist)
                        localArtist.length != 0 && remoteArtist.length != 0 &&
                            (localArtist.contains(remoteArtist) || remoteArtist.contains(localArtist))
                    }
                    if (sameArtist.isEmpty()) {
                        null
                    } else {
                        // Among those, both durations must be known and within 5 seconds, the
                        // closest wins, and ties keep the earliest in list order.
                        sameArtist
                            .filter { duration > 0 && it.duration > 0 && abs(duration - it.duration) <= 5 }
                            .minByOrNull { abs(it.duration - duration) }
                    }
                }
            }

            if (local != null) {
                matchedCount.count++
                songIds.add(local.id)
            } else {
                // An unmatched track is keyed by its remote id, so a song stored by an earlier
                // import is reused instead of duplicated.
                val key = "netease:" + track.id
                val existing = existingByKey[key]
                if (existing != null) {
                    linkedCount.count++
                    songIds.add(existing.id)
                } else {
                    // The artist cache is keyed by the raw artist string. A blank artist maps to
                    // 0, otherwise an existing row is found by name or a new one is inserted.
                    val artistId = artistIds[artist] ?: run {
                        val name = if (!artist.isBlank()) artist else null
                        val id = if (name != null) {
                            (DatabaseCalls.perform(NameQuery(name, 7), repository.database, true, false) as Int?)
                                ?: (DatabaseCalls.perform(
                                    EntityInsert(repository, ArtistEntity(name), 1),
                                    repository.database,
                                    false,
                                    true,
                                ) as Number).toLong().toInt()
                        } else {
                            0
                        }
                        artistIds[artist] = id
                        id
                    }

                    // The album key pairs the title with the resolved artist id, so one album
                    // title under two artists yields two rows, and a blank album gives 0.
                    val albumKey = track.album + "|" + artistId
                    val albumId = albumIds[albumKey] ?: run {
                        val album = if (!track.album.isBlank()) track.album else null
                        val id = if (album != null) {
                            (DatabaseCalls.perform(AlbumQuery(album, artistId, 1), repository.database, true, false) as Int?)
                                ?: (DatabaseCalls.perform(
                                    EntityInsert(
                                        repository,
                                        AlbumEntity(album, album, track.artist, track.coverUrl, 0, artistId, 0, 865),
                                        3,
                                    ),
                                    repository.database,
                                    false,
                                    true,
                                ) as Number).toLong().toInt()
                        } else {
                            0
                        }
                        albumIds[albumKey] = id
                        id
                    }

                    // The new song keeps the "netease:" key for later imports to link to, and its
                    // cover falls back to the playlist cover when the track has none.
                    val song = SongEntity(
                        0, track.name, artistId, albumId, duration, TrackPaths.forId(track.id),
                        0L, 0, 0, 0, null, now, now, track.coverUrl ?: playlist.coverUrl, null, 1, 0, key, 0L,
                        null, 804801,
                    )
                    val songId = (DatabaseCalls.perform(
                        EntityInsert(repository, song, 4),
                        repository.database,
                        false,
                        true,
                    ) as Number).toLong().toInt()
                    // A newly created song counts toward both the linked and the created totals.
                    linkedCount.count++
                    createdCount.count++
                    songIds.add(songId)
                }
            }

            // Report progress every 20 tracks and after the last one
            val done = position + 1
            // Here done is the 1-based track count, so with total 45 reports fire at 20, 40 and
            // 45.
            if (done % 20 == 0 || position == total - 1) {
                onProgress(done, total)
            }
            position = next
        }

        val playlistName = nameGenerator.generate(playlists, playlist.name)
        // Every branch above adds exactly one id, so the stored size equals the track count.
        val entity = PlaylistEntity(songIds.size, 97, now, now, playlistName)
        val playlistId = (DatabaseCalls.perform(
            PlaylistWrite(playlists, entity, 0),
            playlists.database,
            false,
            true,
        ) as Number).toLong().toInt()

        // Songs are attached only after the playlist row exists and its id is known, in track
        // order, and repeated ids are kept.
        playlists.addSongs(playlistId, songIds.toList())
        return playlistId
    }
}
