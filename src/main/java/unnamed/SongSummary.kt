package unnamed

/** Size and quality figures of one local song. */
data class SongSummary(
    @JvmField val bitrateKbps: Int,
    @JvmField val fileSize: Long,
    @JvmField val filePath: String,
    @JvmField val artist: String,
)
