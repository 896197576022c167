/*
 * Fills in missing song metadata from the audio file's bytes and writes the results back to the
 * library. resolveTrackInfo reads the start of the file and, for listed formats, a larger start
 * and an MP4-style tail. It parses tags from those bytes and merges them with the song's current
 * values through mergeTrackInfo into a TrackInfo. buildTrackList turns a batch of TrackInfo into
 * changed SongEntity rows and artist relations. It resolves artist and album ids through
 * resolveCachedId and resolveCachedIndex, whose caller-owned maps carry ids across the batch, and
 * saves every change in one SaveTrackChangesAction on the DAO's dispatcher.
 */
package unnamed

import java.text.Normalizer
import java.util.LinkedHashMap

class AudioTagResolver(
    val source: LibraryDao,
    val dataFetcher: EventBus
) {

    /**
     * Returns null for a blank path, for a song with both a positive duration and a non-zero
     * artist, or for a head read that fails hasValidHeader. Otherwise the first complete parse is
     * merged and returned, with head reads tried before the tail.
     */
    suspend fun resolveTrackInfo(
        song: SongEntity,
        artistNames: Map<Int, String>,
        albumNames: Map<Int, String>,
        shouldNormalize: Boolean
    ): TrackInfo? {
        val path = song.path
        if (TextUtils2.isBlank(path)) return null

        // Songs that already have a duration and an artist are left as they are
        if (song.duration > 0 && song.artistId != 0) {
            return null
        }

        val isSpecial = TrackValidator.extendedScanFormats.contains(TrackValidator.normalizeKey(path))

        var partialMetadata: AudioMetadata? = null

        // Head sizes to read: 256 KiB, then 2 MiB for formats in extendedScanFormats
        val scanSizes = if (isSpecial) listOf(262144, 2097152) else listOf(262144)
        for (scanSize in scanSizes) {
            // A failed read only skips this size; an invalid header ends the whole lookup with
            // null.
            val data = dataFetcher.readBytes(path, 0L, scanSize, false) ?: continue
            if (!TrackValidator.hasValidHeader(data)) return null
            val metadata = AudioMetadataParser.parseMetadata(song.size, data)

            if (TrackValidator.isComplete(metadata)) {
                return mergeTrackInfo(song, metadata, artistNames, albumNames, shouldNormalize)
            }
            // Only the first incomplete parse is kept, so when both head reads succeed it is the
            // 256 KiB one.
            if (partialMetadata == null) {
                partialMetadata = metadata
            }
        }

        val fileSize = song.size.takeIf { it > 0 } ?: 0L
        // The tail read is capped at 8 MiB and disabled when the size is zero or negative; a
        // 3,000,000-byte file is read whole, while a 20,000,000-byte file gives 8,388,608 bytes.
        val maxTailSize = minOf(8388608L, fileSize)

        if (maxTailSize > 0 && TrackValidator.tailMetadataFormats.contains(TrackValidator.normalizeKey(path))) {
            val tailOffset = song.size.takeIf { it > 0 } ?: 0L
            val tailSize = minOf(maxTailSize, tailOffset).toInt()
            val tailData = if (tailOffset > 0 && tailSize > 0) {
                // Reads the last tailSize bytes; for a 20,000,000-byte file the read starts at
                // 11,611,392.
                dataFetcher.readBytes(path, tailOffset - tailSize, tailSize, true)
            } else null

            if (tailData != null) {
                // Locate the "moov" box in the tail bytes and collect its child atoms
                val moovIndex = BinaryHelpers.indexOfBytes("moov", tailData)
                // The four bytes before the type hold the box size, so an index below 4 leaves no
                // room for them and empty tags are used.
                val atoms = if (moovIndex < 4) {
                    VorbisComments(emptyMap<Any, Any>(), 0L)
                } else {
                    val boxStart = moovIndex - 4
                    // Masked to unsigned so that sizes at or above 2^31 do not turn negative.
                    val boxSize = BinaryHelpers.readBigEndianInt(boxStart, tailData).toLong() and 0xffffffffL
                    val contentStart = moovIndex + 4
                    // Sizes below 8 cannot cover the header and fall back to the end of the
                    // buffer, and a box longer than the tail is clipped to it: a box at 100 with
                    // size 500 in a 300-byte tail ends at 300.
                    val contentEnd = if (boxSize in 8L until Long.MAX_VALUE) {
                        minOf(boxStart + boxSize, tailData.size.toLong()).toInt()
                    } else {
                        tailData.size
                    }
                    if (contentStart >= contentEnd) {
                        VorbisComments(emptyMap<Any, Any>(), 0L)
                    } else {
                        val collector = Mp4Metadata()
                        // Walks the child atoms between the end of the moov header and the box end
                        // at depth 1, filling collector with tags and a duration in milliseconds.
                        Mp4Parser.readAtoms(tailData, contentStart, contentEnd, 1, "moov", collector)
                        VorbisComments(collector.tags, collector.durationMs)
                    }
                }
                val parsed = AudioMetadataParser.fromVorbisComments(atoms)
                if (TrackValidator.isComplete(parsed)) {
                    return mergeTrackInfo(song, parsed, artistNames, albumNames, shouldNormalize)
                }
            }
        }

        return partialMetadata?.takeIf { TrackValidator.isComplete(it) }?.let {
            mergeTrackInfo(song, it, artistNames, albumNames, shouldNormalize)
        }
    }

    /** BackfillTask's call of resolveTrackInfo: its maps are the artist and album names by id. */
    @Suppress("UNCHECKED_CAST")
    suspend fun backfill(song: SongEntity, artistNames: Map<*, *>, albumNames: Map<*, *>, shouldNormalize: Boolean): TrackInfo? =
        resolveTrackInfo(song, artistNames as Map<Int, String>, albumNames as Map<Int, String>, shouldNormalize)

    /**
     * Returns how many songs changed; with no change the database is not written at all. Ids
     * inserted along the way are added to the caches, so a name repeated within the batch is
     * resolved only once.
     */
    suspend fun buildTrackList(
        tracks: List<TrackInfo>,
        artistCache: LinkedHashMap<String, Int>,
        albumCache: LinkedHashMap<Pair<String, Int>, Int>,
    ): Int {
        val updatedSongs = ArrayList<SongEntity>(tracks.size)
        val updatedRelations = ArrayList<SongArtistEntity>(tracks.size)

        for (track in tracks) {
            val original = track.song
            val metadata = track.metadata

            val artistName = metadata.artist?.let { TextUtils2.trim(it).toString() } ?: ""
            val albumName = TextUtils2.trim(metadata.album).toString()

            // A blank artist or this fixed name keeps the song's current artist id instead of
            // creating an artist.
            val artistId = if (artistName.isEmpty() || artistName == "\u672a\u77e5\u827a\u672f\u5bb6") {
                original.artistId
            } else {
                resolveCachedId(source, artistCache, artistName)
            }

            val albumId = if (albumName.isEmpty() || albumName == "\u672a\u77e5\u4e13\u8f91") {
                original.albumId
            } else if (artistId > 0) {
                resolveCachedIndex(source, albumCache, albumName, artistName, artistId, metadata.year)
            } else {
                original.albumId
            }

            val title = metadata.title.takeUnless { TextUtils2.isBlank(it) } ?: original.title
            // Converts milliseconds to whole seconds and clamps them to the Int range: 245,900 ms
            // gives 245, and a negative duration gives 0.
            val durationSeconds = MathClamp.clamp(metadata.duration / 1000L, 0L, Int.MAX_VALUE.toLong()).toInt()

            val updated = original.copy(
                title = title,
                artistId = artistId,
                albumId = albumId,
                duration = durationSeconds,
                trackNumber = metadata.trackNumber,
                bitrate = metadata.bitrateKbps,
                year = metadata.year,
                genre = metadata.genre
            )

            // Relies on the copy's equality with the original, so a song whose fields all stay the
            // same is not saved.
            if (updated != original) updatedSongs.add(updated)
            // A relation is added only when the artist changed to a positive id.
            if (artistId > 0 && artistId != original.artistId) {
                updatedRelations.add(SongArtistEntity(original.id, artistId))
            }
        }

        if (updatedSongs.isEmpty()) return 0

        Helpers.runWithContext(
            SaveTrackChangesAction(source, updatedSongs, updatedRelations, null, 0),
            source.dispatcher
        )

        return updatedSongs.size
    }

    /**
     * Looks up the album id in order: the cache, then a query by name and artist id, then an
     * insert of a new AlbumEntity whose artist field gets the cover argument. Only an inserted id
     * is written back to the cache.
     */
    suspend fun resolveCachedIndex(
        database: LibraryDao,
        cache: MutableMap<Pair<String, Int>, Int>,
        name: String,
        cover: String,
        artistId: Int,
        year: Int
    ): Int {
        val key = Pair(name, artistId)
        cache[key]?.let { return it }

        val existing = Helpers.runInTransactionWithFlags(SongDatabaseAction(name, artistId, 1), database.dispatcher, true, false) as Int?
        if (existing != null) {
            return existing
        }

        val inserted = Helpers.runInTransactionWithFlags(LambdaDispatcher(database, AlbumEntity(title = name, name = name, artist = cover, year = year, artistId = artistId, releaseYear = year), 3), database.dispatcher, false, true) as Number
        // The inserted key arrives as a Number and is narrowed through Long to Int.
        val newId = inserted.toLong().toInt()
        cache[key] = newId
        return newId
    }

    suspend fun resolveCachedId(
        database: LibraryDao,
        cache: MutableMap<String, Int>,
        name: String
    ): Int {
        // Same order as resolveCachedIndex, keyed by the artist name alone: the cache, then a
        // query, then an insert whose new id is cached.
        cache[name]?.let { return it }

        val existing = Helpers.runInTransactionWithFlags(ActionDispatcher2(name, 7), database.dispatcher, true, false) as Int?
        if (existing != null) {
            return existing
        }

        val inserted = Helpers.runInTransactionWithFlags(LambdaDispatcher(database, ArtistEntity(name), 1), database.dispatcher, false, true) as Number
        val newId = inserted.toLong().toInt()
        cache[name] = newId
        return newId
    }

    companion object {
        /**
         * Builds the merged metadata field by field, so a parsed value replaces the song's value
         * only when it is present. A trimmed title replaces the old one only when it is non-empty
         * and different. With normalize set, its NFC form is used unless that equals the old
         * title. Artist and album fall back to the names found by id when blank or equal to the
         * fixed strings, so artist can be null. The old duration is stored in seconds and is
         * scaled to milliseconds, so 245 s becomes 245,000 ms. Zero or negative numbers keep the
         * old values, while genre is taken from the parse unchanged.
         */
        @JvmStatic
        fun mergeTrackInfo(
            original: SongEntity,
            metadata: AudioMetadata,
            artistNames: Map<Int, String>,
            albumNames: Map<Int, String>,
            normalize: Boolean
        ): TrackInfo {
            val oldTitle = original.title
            val oldArtist = artistNames[original.artistId]
            val oldAlbum = albumNames[original.albumId] ?: ""
            val oldDuration = original.duration * 1000L
            val oldTrackNumber = original.trackNumber
            val oldBitrate = original.bitrate
            val oldYear = original.year

            val title = TextUtils2.trim(metadata.title).toString()
                .takeIf { it.isNotEmpty() && it != oldTitle }
                ?.let { raw -> if (normalize) Normalizer.normalize(raw, Normalizer.Form.NFC).takeIf { it != oldTitle } ?: oldTitle else raw }
                ?: oldTitle
            val artist = TextUtils2.trim(metadata.artist ?: "").toString()
                .takeUnless { it.isEmpty() || it == "\u672a\u77e5\u827a\u672f\u5bb6" } ?: oldArtist
            val album = TextUtils2.trim(metadata.album).toString()
                .takeUnless { it.isEmpty() || it == "\u672a\u77e5\u4e13\u8f91" } ?: oldAlbum
            val duration = if (metadata.duration > 0L) metadata.duration else oldDuration
            val trackNumber = if (metadata.trackNumber > 0) metadata.trackNumber else oldTrackNumber
            val year = if (metadata.year > 0) metadata.year else oldYear
            val bitrate = if (metadata.bitrateKbps > 0) metadata.bitrateKbps else oldBitrate

            return TrackInfo(
                song = original,
                metadata = AudioMetadata(title, artist, album, metadata.genre, duration, bitrate, trackNumber, year)
            )
        }
    }
}
