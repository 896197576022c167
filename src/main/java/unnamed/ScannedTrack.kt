package unnamed

/**
 * One audio file found by a scan: its path (a content URI for MediaStore rows), the MediaStore id
 * (0 for files read directly), its tags, duration in ms, size in bytes, bitrate in kbps and the
 * modification time in seconds.
 */
data class ScannedTrack(
    @JvmField val path: String,
    @JvmField val mediaStoreId: Long,
    @JvmField val title: String,
    @JvmField val artist: String?,
    @JvmField val album: String,
    @JvmField val durationMs: Long,
    @JvmField val size: Long,
    @JvmField val bitrateKbps: Int,
    @JvmField val trackNumber: Int,
    @JvmField val year: Int,
    @JvmField val genre: String?,
    @JvmField val dateModified: Long,
)
