package unnamed

/** 网易云在线歌曲。 */
data class Song2(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val album: String,
    @JvmField val durationMs: Long,
    @JvmField val coverUrl: String?,
    @JvmField val isAvailable: Boolean,
    @JvmField val isUnavailable: Boolean,
    @JvmField val mvId: Long
) {
    /** The flags under the names the song rows read: a VIP song (isAvailable) and a blocked one (isUnavailable). */
    @JvmField val vip: Boolean = isAvailable
    @JvmField val blocked: Boolean = isUnavailable
}
