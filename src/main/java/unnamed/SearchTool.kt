/*
 * Three AI tools that take no parameters, chosen by kind. Kind 0 lists the playlists, kind 1
 * reports the current song, and kind 2 stops playback and clears the play queue. The name,
 * description and execute all switch on the same kind, and each result is built through
 * ToolResults.result.
 */
package unnamed

import kotlinx.coroutines.flow.first

/** Read-and-reset tools. kind: 0 list playlists / 1 current song / 2 clear the play queue */
class SearchTool(
    private val owner: MusicResolver,
    private val kind: Byte,
) : AiTool {

    override val name: String get() = when (kind) {
        0.toByte() -> "get_playlists"
        1.toByte() -> "get_current_song"
        else -> "clear_play_queue"
    }

    override val description: String get() = when (kind) {
        0.toByte() -> "列出所有歌单及其 ID 和歌曲数"
        1.toByte() -> "查看当前正在播放的歌曲"
        else -> "清空播放队列并停止播放"
    }

    // 都不需要参数
    override val parameters: Map<String, ParamSpec> get() = emptyMap()

    override val required: List<String> get() = emptyList()

    /**
     * Only kind 2 changes state, since it clears the queue, so it alone reports itself as not
     * read-only.
     */
    override val isReadOnly: Boolean get() = kind != 2.toByte()

    override suspend fun execute(args: String): String = when (kind) {
        0.toByte() -> {
            // first() suspends until the playlists flow emits once and takes that snapshot. Each
            // playlist becomes one "id|name|songCount" string, for example 7|Road|12.
            val list = owner.playlistStore.observeAll().first()
            ToolResults.result(
                "success" to true,
                "message" to "共 ${list.size} 个歌单",
                "playlists" to list.map { "${it.id}|${it.name}|${it.songCount}" },
            )
        }
        1.toByte() -> {
            val player = owner.player
            // The state value is read once here for current and read again below for the playing
            // flag. current is null when nothing is loaded.
            val current = player.state.value.current
            if (current == null) {
                ToolResults.result("success" to true, "message" to "当前没有在播放的歌曲")
            } else {
                val playing = if (player.state.value.playing) "正在播放" else "已暂停"
                ToolResults.result(
                    "success" to true,
                    "message" to "${playing}「${current.title}」- ${current.artist}",
                    "song_id" to current.id,
                    "title" to current.title,
                    "artist" to current.artist,
                    "album" to current.album,
                )
            }
        }
        else -> {
            owner.player.stopAndClear()
            ToolResults.result("success" to true, "message" to "播放队列已清空")
        }
    }
}
