package unnamed

/** 网易云歌单详情及其曲目。 */
data class PlaylistDetail(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val coverUrl: String?,
    @JvmField val trackCount: Int,
    @JvmField val tracks: List<PlaylistTrack>
)
