package unnamed

/** 列出歌曲类工具。kind: 0 收藏 / 1 播放排行 / 2 当前队列 / 3 最近播放 */
class MusicListTool(
    private val owner: SyncRepository,
    private val kind: Byte,
) : Tool {

    /**
     * Kind 1 takes "top_n" and every other kind takes "limit". The map is built once, since kind
     * never changes.
     */
    private val parameters: Map<String, ToolParameter> = when (kind) {
        1.toByte() -> mapOf("top_n" to ToolParameter("integer", "排行榜前几名，默认 10", emptyList()))
        else -> mapOf("limit" to ToolParameter("integer", "最多返回几条，默认 20", emptyList()))
    }

    override fun getName(): String = when (kind) {
        0.toByte() -> "get_favorite_songs"
        1.toByte() -> "get_listening_stats"
        2.toByte() -> "get_play_queue"
        else -> "get_recent_songs"
    }

    override fun getDescription(): String = when (kind) {
        0.toByte() -> "列出收藏的歌曲"
        1.toByte() -> "获取播放统计数据，包括播放次数最多的歌曲排行"
        2.toByte() -> "查看当前播放队列"
        else -> "列出最近播放过的歌曲"
    }

    override fun isReadOnly(): Boolean = true

    override fun getParameters(): Map<String, ToolParameter> = parameters

    // 所有参数都是可选的
    override fun getRequired(): List<String> = emptyList()

    override suspend fun execute(argsJson: String): Any {
        return when (kind) {
            0.toByte() -> {
                // Zero or negative falls back to 20.
                val limit = ToolResults.intArg(argsJson, "limit").let { if (it <= 0) 20 else it }
                val list = owner.songDao.getFavoriteSongs(limit)
                ToolResults.jsonOf(
                    "success" to true,
                    "message" to "收藏了 ${list.size} 首",
                    "songs" to list.map { ToolResults.formatSong(it) },
                )
            }
            // This result has no "success" or "message" keys, unlike the other kinds.
            1.toByte() -> {
                // Zero or negative falls back to 10.
                val topN = ToolResults.intArg(argsJson, "top_n", "topN").let { if (it <= 0) 10 else it }
                val list = owner.songDao.getTopPlayed(topN)
                // Counts plays of the returned songs only. For example, a top 3 with 5, 4 and 2
                // plays gives 11.
                val total = list.sumOf { it.playCount }
                ToolResults.jsonOf(
                    "top_n" to topN,
                    "total_plays" to total,
                    "songs" to list.map { "${it.songId}|${it.title}|${it.artist}|${it.playCount}" },
                )
            }
            2.toByte() -> {
                val player = owner.player
                val limit = ToolResults.intArg(argsJson, "limit").let { if (it <= 0) 20 else it }
                // Only the songs shown are capped by limit.
                val list = player.playlist.items().take(limit)
                // The message reports the full queue size. A 50-song queue with limit 20 lists 20
                // songs but says 50.
                val size = player.playlist.items().size
                val mode = player.playbackStateHolder.state.value.playMode
                // No else branch, so adding a PlayMode value stops this from compiling until it is
                // named here.
                val modeName = when (mode) {
                    PlayMode.SEQUENTIAL -> "顺序播放"
                    PlayMode.SHUFFLE -> "随机播放"
                    PlayMode.REPEAT_ONE -> "单曲循环"
                    PlayMode.REPEAT_ALL -> "列表循环"
                }
                // Positions are 1-based, so the first entry starts with "1|".
                ToolResults.jsonOf(
                    "success" to true,
                    "message" to "队列共 $size 首，模式 $modeName",
                    "songs" to list.mapIndexed { i, t -> "${i + 1}|${t.songId}|${t.title}|${t.artist}" },
                )
            }
            else -> {
                val limit = ToolResults.intArg(argsJson, "limit").let { if (it <= 0) 20 else it }
                val list = owner.songDao.getRecentSongs(limit)
                ToolResults.jsonOf(
                    "success" to true,
                    "message" to "最近播过 ${list.size} 首",
                    "songs" to list.map { ToolResults.formatSong(it) },
                )
            }
        }
    }
}
