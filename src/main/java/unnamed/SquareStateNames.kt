package unnamed

/** The square's playlists, selected tag and page under the names the paging code reads. */
@Suppress("UNCHECKED_CAST")
val SquareState.list: List<Playlist> get() = playlists as List<Playlist>

val SquareState.tag: String get() = selected

val SquareState.offset: Int get() = page

fun SquareState.copy(
    list: List<Playlist> = this.list,
    loadingMore: Boolean = loading,
    offset: Int = page,
    hasMore: Boolean = this.hasMore,
): SquareState = SquareState(groups, selected, list, loadingMore, offset, hasMore)
