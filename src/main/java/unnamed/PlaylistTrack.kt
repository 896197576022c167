package unnamed

/** 歌单详情里的一首歌；时长以秒计。 */
data class PlaylistTrack(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val artist: String,
    @JvmField val album: String,
    @JvmField val durationSec: Int,
    @JvmField val coverUrl: String?
)
