package unnamed

/**
 * One queue entry. The fields follow the Songs row (Id, Title, Duration, FilePath, FileSize, Bitrate,
 * TrackNumber, Year, Genre, CoverArtPath, LyricsPath, Source, Protocol, RemoteId, RemoteCoverPath,
 * MediaStoreId); artist and album are names, not ids. [duration] is in seconds, [url] is a URL
 * or a local path, and [sourceKey] holds keys such as "netease:ID".
 */
data class PlaybackItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val album: String,
    @JvmField val duration: Int,
    @JvmField val url: String,
    @JvmField val fileSize: Long = 0L,
    @JvmField val bitrate: Int = 0,
    @JvmField val trackNumber: Int = 0,
    @JvmField val year: Int = 0,
    @JvmField val genre: String? = null,
    @JvmField val coverArtPath: String? = null,
    @JvmField val lyricsPath: String? = null,
    @JvmField val type: SortMode = SortMode.Local,
    @JvmField val sourceType: SourceType? = null,
    @JvmField val sourceKey: String? = null,
    @JvmField val remoteCoverPath: String? = null,
    @JvmField val mediaStoreId: Long = 0L,
) {
    /**
     * The constructor the Java callers use: the fields they give, then [mask], whose set bits
     * (by field position) keep the default instead.
     */
    constructor(
        id: Int, title: String, artist: String, album: String, duration: Int, url: String,
        coverArtPath: String?, type: SortMode, sourceType: SourceType?, sourceKey: String?,
        mediaStoreId: Long, mask: Int,
    ) : this(
        id, title, artist, album, duration, url,
        coverArtPath = if (mask and (1 shl 11) != 0) null else coverArtPath,
        type = if (mask and (1 shl 13) != 0) SortMode.Local else type,
        sourceType = if (mask and (1 shl 14) != 0) null else sourceType,
        sourceKey = if (mask and (1 shl 15) != 0) null else sourceKey,
        mediaStoreId = if (mask and (1 shl 17) != 0) 0L else mediaStoreId,
    )

    /** The cover and the file, under the names the main scaffold's artwork loader reads them by. */
    @JvmField val coverUri: String? = coverArtPath
    @JvmField val filePath: String = url

    /**
     * The names the lyrics screen reads: the cover and the file its artwork is loaded from
     * ([songName], [albumName]), the headline ([artistName], the title) and the line below it
     * ([detail], the artist).
     */
    @JvmField val songName: String? = coverArtPath
    @JvmField val albumName: String = url
    @JvmField val artistName: String = title
    @JvmField val detail: String = artist

    /** The "netease:ID" key, under the name the lyrics loader reads. */
    val playUrl: String?
        get() = sourceKey

    /** Items that are not local files. */
    val isRemote: Boolean
        get() = type != SortMode.Local

    companion object {
        /** Copy with a new [url]; bit 5 of [mask] clear means the url is given. */
        @JvmStatic
        fun copy(item: PlaybackItem, url: String, marker: Any?, mask: Int): PlaybackItem =
            if (mask and (1 shl 5) != 0) item else item.copy(url = url)
    }
}
