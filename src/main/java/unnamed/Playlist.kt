package unnamed

/** 网易云在线歌单（榜单、推荐、搜索结果、用户歌单）。 */
data class Playlist(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val coverUrl: String?,
    @JvmField val description: String?,
    @JvmField val trackCount: Int,
    @JvmField val playCount: Long? = null
) {
    /** The name under which the playlist cards read it. */
    @JvmField val title: String = name
}
