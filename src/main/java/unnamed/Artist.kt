package unnamed

/** 网易云歌手（热门歌手、搜索结果）。 */
data class Artist(
    @JvmField val songSize: Int,
    @JvmField val albumSize: Int,
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val coverUrl: String?
)
