/*
 * Exposes four read-only song listings as one AI tool, with kind choosing the tool name,
 * description, parameter schema and the query that execute runs. execute reads an integer count
 * from the JSON arguments and replaces a zero or negative value with a default. It then queries
 * owner's song store or player and returns a ToolResults map. The ranking kind reads top_n and
 * reports total plays, while the other kinds read limit.
 */
package unnamed

/** 列出歌曲类工具。kind: 0 收藏 / 1 播放排行 / 2 当前队列 / 3 最近播放 */
class MusicListTool(
    private val owner: MusicResolver,
    private val kind: Byte,
) : AiTool {

    /**
     * This map is built once at construction, unlike name and description, which are getters; only
     * the ranking kind names its parameter top_n.
     */
    override val parameters: Map<String, ParamSpec> = when (kind) {
        1.toByte() -> mapOf("top_n" to ParamSpec("integer", "排行榜前几名，默认 10", emptyList()))
        else -> mapOf("limit" to ParamSpec("integer", "最多返回几条，默认 20", emptyList()))
    }

    override val name: String get() = when (kind) {
        0.toByte() -> "get_favorite_songs"
        1.toByte() -> "get_listening_stats"
        2.toByte() -> "get_play_queue"
        else -> "get_recent_songs"
    }

    override val description: String get() = when (kind) {
        0.toByte() -> "列出收藏的歌曲"
        1.toByte() -> "获取播放统计数据，包括播放次数最多的歌曲排行"
        2.toByte() -> "查看当前播放队列"
        else -> "列出最近播放过的歌曲"
    }

    override val isReadOnly: Boolean get() = true

    // 所有参数都是可选的
    override val required: List<String> get() = emptyList()

    override suspend fun execute(argsJson: String): String {
        return when (kind) {
            0.toByte() -> {
                // A limit of 0 or below becomes 20; the full favourites list is fetched before
                // take trims it.
                val limit = ToolResults.intArg(argsJson, "limit").let { if (it <= 0) 20 else it }
                val list = owner.songStore.queryFavoriteSongs().take(limit)
                ToolResults.result(
                    "success" to true,
                    "message" to "收藏了 ${list.size} 首",
                    "songs" to list.map { ToolResults.formatSong(it) },
                )
            }
            1.toByte() -> {
                // Both top_n and topN are offered as keys, and a value of 0 or below becomes 10.
                val topN = ToolResults.intArg(argsJson, "top_n", "topN").let { if (it <= 0) 10 else it }
                val list = owner.songStore.queryTopSongs(topN)
                // The total covers only the returned rows, so play counts of 5, 3 and 2 give 10.
                val total = list.sumOf { it.playCount }
                ToolResults.result(
                    "top_n" to topN,
                    "total_plays" to total,
                    "songs" to list.map { "${it.id}|${it.title}|${it.artist}|${it.playCount}" },
                )
            }
            2.toByte() -> {
                val player = owner.player
                val limit = ToolResults.intArg(argsJson, "limit").let { if (it <= 0) 20 else it }
                val list = player.playlist.value.take(limit)
                // size counts the whole queue while songs holds at most limit entries, so a
                // 50-song queue with limit 20 reports 50 but lists 20.
                val size = player.playlist.value.size
                val mode = player.state.value.mode
                // No else branch, so adding a QueueMode value stops this from compiling until it is
                // named here.
                val modeName = when (mode) {
                    QueueMode.Sequential -> "顺序播放"
                    QueueMode.Shuffle -> "随机播放"
                    QueueMode.SingleRepeat -> "单曲循环"
                    QueueMode.ListRepeat -> "列表循环"
                }
                ToolResults.result(
                    "success" to true,
                    "message" to "队列共 $size 首，模式 $modeName",
                    "songs" to list.mapIndexed { i, t -> "${i + 1}|${t.id}|${t.title}|${t.artist}" },
                )
            }
            else -> {
                val limit = ToolResults.intArg(argsJson, "limit").let { if (it <= 0) 20 else it }
                // Here limit is passed into the query itself instead of trimming the result
                // afterwards.
                val list = owner.songStore.queryRecentSongs(limit)
                ToolResults.result(
                    "success" to true,
                    "message" to "最近播过 ${list.size} 首",
                    "songs" to list.map { ToolResults.formatSong(it) },
                )
            }
        }
    }
}
