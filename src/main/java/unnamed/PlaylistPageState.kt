package unnamed

/** One open online playlist: its [tracks] loaded so far, page by page up to [offset]. */
data class PlaylistPageState(
    @JvmField val id: String,
    @JvmField val tracks: List<Song2>,
    @JvmField val offset: Int,
    @JvmField val loading: Boolean,
    @JvmField val hasMore: Boolean,
)
