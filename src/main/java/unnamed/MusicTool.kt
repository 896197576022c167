/*
 * Exposes fifteen assistant-callable tools for a music app through one class, where a Byte type
 * code selects the tool's name, description, parameter schema, required keys, read-only flag and
 * the private handler that execute runs. Handlers read the raw args string through ToolResults
 * helpers and check their inputs. They then call collaborators reached through context (song and
 * playlist stores, playback port, browser, HTTP client, downloader, source store, search gateway)
 * and encode the outcome with ToolResults.result. Failed input checks produce an error pair in the
 * result rather than an exception. A type value outside 0..14 behaves as the web search tool in
 * every member, because each when falls through to that branch.
 */
package unnamed

import kotlin.Pair as Instant
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * 音乐与信息类工具执行器：持有依赖（[context]）与工具元数据（[type]），按 [type] 分发到各个工具实现。
 */
class MusicTool(
    val context: MusicResolver,
    val type: Byte
) : AiTool {

    companion object {
        /**
         * Type codes 0 through 14, one per tool, in alphabetical order of the tool names; every
         * when below tests them in the same order.
         */
        const val ADD_SONG_TO_PLAYLIST: Byte = 0
        const val ADD_TO_PLAY_QUEUE: Byte = 1
        const val BROWSER_OPEN: Byte = 2
        const val CONTROL_PLAYBACK: Byte = 3
        const val CREATE_PLAYLIST: Byte = 4
        const val DELETE_PLAYLIST: Byte = 5
        const val DOWNLOAD_FILE: Byte = 6
        const val FETCH_WEB_PAGE: Byte = 7
        const val GET_PLAYLIST_SONGS: Byte = 8
        const val PLAY_SONG: Byte = 9
        const val REMOVE_SONG_FROM_PLAYLIST: Byte = 10
        const val SEARCH_MUSIC: Byte = 11
        const val TOGGLE_FAVORITE: Byte = 12
        const val UPDATE_MUSIC_SOURCE: Byte = 13
        const val WEB_SEARCH: Byte = 14

        /**
         * Flattens a validation LinkResult into a JSON object with snake_case keys, so
         * configureSource attaches the same diagnosis shape to failed, saved and diagnose-only
         * replies.
         */
        @JvmStatic
        fun buildDiagnosis(l: LinkResult): JsonObject = buildJsonObject {
            put("ok", l.ok)
            put("search_ok", l.searchOk)
            put("songs", l.songs)
            put("first_result", l.firstResult)
            put("url_ok", l.urlOk)
            put("url_preview", l.urlPreview)
            put("http_ok", l.httpOk)
            put("error", l.error)
        }
    }

    /**
     * Computed from type on each access; any code without a branch becomes "web_search", matching
     * the fallback in execute.
     */
    override val name: String get() = when(type) {
        ADD_SONG_TO_PLAYLIST -> "add_song_to_playlist"
        ADD_TO_PLAY_QUEUE -> "add_to_play_queue"
        BROWSER_OPEN -> "browser_open"
        CONTROL_PLAYBACK -> "control_playback"
        CREATE_PLAYLIST -> "create_playlist"
        DELETE_PLAYLIST -> "delete_playlist"
        DOWNLOAD_FILE -> "download_file"
        FETCH_WEB_PAGE -> "fetch_web_page"
        GET_PLAYLIST_SONGS -> "get_playlist_songs"
        PLAY_SONG -> "play_song"
        REMOVE_SONG_FROM_PLAYLIST -> "remove_song_from_playlist"
        SEARCH_MUSIC -> "search_music"
        TOGGLE_FAVORITE -> "toggle_favorite"
        UPDATE_MUSIC_SOURCE -> "update_music_source"
        else -> "web_search"
    }

    /**
     * Several descriptions steer the caller between tools: web_search says to follow up with
     * fetch_web_page, and browser_open says to use it when fetch_web_page cannot get the content.
     */
    override val description: String get() = when(type) {
        ADD_SONG_TO_PLAYLIST -> "将歌曲添加到指定歌单中"
        ADD_TO_PLAY_QUEUE -> "将歌曲添加到播放队列，可以添加到下一首播放或添加到队列末尾"
        BROWSER_OPEN -> "打开内置浏览器加载指定网页，并读取页面渲染后的正文内容。当 fetch_web_page 无法获取内容（动态渲染页面、需要执行 JavaScript 的站点、天气/实时数据等）时使用此工具。输入要打开的 URL。"
        CONTROL_PLAYBACK -> "控制音乐播放，支持暂停、恢复、下一首、上一首、停止、调节音量、跳转到指定位置"
        CREATE_PLAYLIST -> "创建新的播放列表（歌单）"
        DELETE_PLAYLIST -> "删除指定的播放列表（歌单）"
        DOWNLOAD_FILE -> "下载文件到本地（如音乐、图片、文档、安装包等），下载任务会出现在应用的下载管理里，支持查看进度。当用户要求'下载 XX'或需要把某个文件的下载链接保存下来时使用此工具。输入下载链接 URL（可从搜索结果或网页内容中获取）。"
        FETCH_WEB_PAGE -> "抓取指定网页的正文内容（输入 URL），返回页面标题与可读文本。当搜索结果只给了链接和摘要、需要了解具体内容时使用此工具深入阅读页面。"
        GET_PLAYLIST_SONGS -> "获取指定歌单中的歌曲列表"
        PLAY_SONG -> "播放指定歌曲"
        REMOVE_SONG_FROM_PLAYLIST -> "从指定歌单中移除歌曲"
        SEARCH_MUSIC -> "在本地音乐库中搜索歌曲，返回带 ID 的候选列表"
        TOGGLE_FAVORITE -> "收藏或取消收藏一首歌"
        UPDATE_MUSIC_SOURCE -> "更新音乐源接口配置（酷我/网易云等），提交后自动验证可用性。当 kuwo_download / netease_download 返回'接口失效/配置无效'或下载失败时使用。省略 config_json 则只诊断现有配置。"
        else -> "在互联网上搜索信息，返回标题、链接与摘要，可以搜索新闻、知识、音乐资讯等内容。当用户询问实时信息、最新资讯或你不确定的知识时使用此工具。找到需要深入了解的页面时，请继续用 fetch_web_page 工具抓取正文。"
    }

    /**
     * Unlike name and description, parameters and required are evaluated once when the object is
     * built, which works because type is a val. Each ParamSpec gets a JSON-style type name, a
     * description, and a list of literal options that is non-empty only for position and action.
     */
    override val parameters: Map<String, ParamSpec> = when(type) {
        ADD_SONG_TO_PLAYLIST -> mapOf(
            Instant("playlist_id", ParamSpec("integer", "目标歌单 ID", emptyList())),
            Instant("song_id", ParamSpec("integer", "要添加的歌曲 ID", emptyList()))
        )
        ADD_TO_PLAY_QUEUE -> mapOf(
            Instant("song_id", ParamSpec("integer", "要添加的歌曲 ID", emptyList())),
            Instant("position", ParamSpec("string", "添加位置：next(下一首播放) 或 end(队列末尾)，默认 next", CollectionUtils.listOf("next", "end")))
        )
        BROWSER_OPEN -> mapOf("url" to ParamSpec("string", "要打开的网页完整 URL（http/https）", emptyList()))
        // controlPlayback reads volume and seek_to only when action is missing or matches none of
        // the five listed actions.
        CONTROL_PLAYBACK -> mapOf(
            Instant("action", ParamSpec("string", "操作类型", CollectionUtils.listOf("pause", "resume", "next", "previous", "stop"))),
            Instant("volume", ParamSpec("integer", "音量 0-100，仅当 action 不指定时使用", emptyList())),
            Instant("seek_to", ParamSpec("integer", "跳转到指定秒数", emptyList()))
        )
        CREATE_PLAYLIST -> mapOf("name" to ParamSpec("string", "歌单名称", emptyList()))
        DELETE_PLAYLIST -> mapOf("playlist_id" to ParamSpec("integer", "要删除的歌单 ID", emptyList()))
        DOWNLOAD_FILE -> mapOf(
            Instant("url", ParamSpec("string", "文件的下载链接（http/https）", emptyList())),
            Instant("filename", ParamSpec("string", "可选：保存的文件名（含扩展名）；不填则取链接末段", emptyList()))
        )
        FETCH_WEB_PAGE -> mapOf("url" to ParamSpec("string", "要抓取的网页完整 URL（http/https）", emptyList()))
        GET_PLAYLIST_SONGS -> mapOf("playlist_id" to ParamSpec("integer", "歌单 ID", emptyList()))
        PLAY_SONG -> mapOf("song_id" to ParamSpec("integer", "要播放的歌曲 ID", emptyList()))
        REMOVE_SONG_FROM_PLAYLIST -> mapOf(
            Instant("playlist_id", ParamSpec("integer", "歌单 ID", emptyList())),
            Instant("song_id", ParamSpec("integer", "要移除的歌曲 ID", emptyList()))
        )
        SEARCH_MUSIC -> mapOf("keyword" to ParamSpec("string", "歌名、歌手或专辑关键词", emptyList()))
        TOGGLE_FAVORITE -> mapOf("song_id" to ParamSpec("integer", "歌曲 ID", emptyList()))
        // Only id is required, so leaving out config_json is a valid call that selects the
        // diagnose-only path.
        UPDATE_MUSIC_SOURCE -> mapOf(
            Instant("id", ParamSpec("string", "源 ID：kuwo 或 netease", emptyList())),
            Instant("config_json", ParamSpec("string", "可选：完整配置 JSON；省略则只诊断现有配置", emptyList()))
        )
        else -> mapOf("query" to ParamSpec("string", "搜索关键词", emptyList()))
    }

    /**
     * Lists the keys the caller must supply; position, volume, seek_to, filename and config_json
     * are absent, and their handlers either default them or skip them.
     */
    override val required: List<String> = when(type) {
        ADD_SONG_TO_PLAYLIST -> CollectionUtils.listOf("playlist_id", "song_id")
        ADD_TO_PLAY_QUEUE -> CollectionUtils.singleList("song_id")
        BROWSER_OPEN -> CollectionUtils.singleList("url")
        CONTROL_PLAYBACK -> CollectionUtils.singleList("action")
        CREATE_PLAYLIST -> CollectionUtils.singleList("name")
        DELETE_PLAYLIST -> CollectionUtils.singleList("playlist_id")
        DOWNLOAD_FILE -> CollectionUtils.singleList("url")
        FETCH_WEB_PAGE -> CollectionUtils.singleList("url")
        GET_PLAYLIST_SONGS -> CollectionUtils.singleList("playlist_id")
        PLAY_SONG -> CollectionUtils.singleList("song_id")
        REMOVE_SONG_FROM_PLAYLIST -> CollectionUtils.listOf("playlist_id", "song_id")
        SEARCH_MUSIC -> CollectionUtils.singleList("keyword")
        TOGGLE_FAVORITE -> CollectionUtils.singleList("song_id")
        UPDATE_MUSIC_SOURCE -> CollectionUtils.singleList("id")
        else -> CollectionUtils.singleList("query")
    }

    /**
     * True only for browser_open, fetch_web_page, get_playlist_songs, search_music and the web
     * search fallback; the tools that change playlists, playback, favorites, downloads or source
     * settings return false.
     */
    override val isReadOnly: Boolean get() = when(type) {
        ADD_SONG_TO_PLAYLIST -> false
        ADD_TO_PLAY_QUEUE -> false
        BROWSER_OPEN -> true
        CONTROL_PLAYBACK -> false
        CREATE_PLAYLIST -> false
        DELETE_PLAYLIST -> false
        DOWNLOAD_FILE -> false
        FETCH_WEB_PAGE -> true
        GET_PLAYLIST_SONGS -> true
        PLAY_SONG -> false
        REMOVE_SONG_FROM_PLAYLIST -> false
        SEARCH_MUSIC -> true
        TOGGLE_FAVORITE -> false
        UPDATE_MUSIC_SOURCE -> false
        else -> true
    }

    /**
     * Single entry point: routes the raw args string to the handler for type, and each handler
     * returns an already encoded result string.
     */
    override suspend fun execute(args: String): String = when (type) {
        ADD_SONG_TO_PLAYLIST -> addSongToPlaylist(args)
        ADD_TO_PLAY_QUEUE -> addToPlayQueue(args)
        BROWSER_OPEN -> browserOpen(args)
        CONTROL_PLAYBACK -> controlPlayback(args)
        CREATE_PLAYLIST -> createPlaylist(args)
        DELETE_PLAYLIST -> deletePlaylist(args)
        DOWNLOAD_FILE -> downloadFile(args)
        FETCH_WEB_PAGE -> fetchWebPage(args)
        GET_PLAYLIST_SONGS -> getPlaylistSongs(args)
        PLAY_SONG -> playSong(args)
        REMOVE_SONG_FROM_PLAYLIST -> removeSongFromPlaylist(args)
        SEARCH_MUSIC -> searchSongs(args)
        TOGGLE_FAVORITE -> toggleFavorite(args)
        UPDATE_MUSIC_SOURCE -> configureSource(args)
        else -> webSearch(args)
    }

    /**
     * Both IDs must be positive; playlistId is checked first, so when both are invalid only the
     * playlist error is reported.
     */
    private suspend fun addSongToPlaylist(args: String): String {
        val playlistId = ToolResults.intArg(args, "playlist_id")
        val songId = ToolResults.intArg(args, "song_id")
        return when {
            playlistId <= 0 -> ToolResults.result(Instant("error", "请提供有效的歌单 ID"))
            songId <= 0 -> ToolResults.result(Instant("error", "请提供有效的歌曲 ID"))
            else -> {
                // addSongs takes a list, so the single ID is wrapped in a one-element list.
                context.playlistStore.addSongs(playlistId, CollectionUtils.singleList(songId))
                ToolResults.result(Instant("success", true), Instant("message", "歌曲已添加到歌单"))
            }
        }
    }

    /**
     * Finds the song by scanning the whole library returned by getAllSongs, then hands its
     * playback item to the port.
     */
    private suspend fun addToPlayQueue(args: String): String {
        val songId = ToolResults.intArg(args, "song_id")
        if (songId <= 0) return ToolResults.result(Instant("error", "请提供有效的歌曲 ID"))
        // A blank or missing position defaults to next.
        val position = ToolResults.stringArg(args, "position").takeIf { it.isNotBlank() } ?: "next"
        val songs = context.songStore.getAllSongs()
        val song = songs.firstOrNull { it.id == songId }
            ?: return ToolResults.result(Instant("error", "未找到该歌曲"))
        // prePlayHook runs before anything is queued, in the same order playSong uses.
        context.prePlayHook.run()
        // The flag is true for any position other than "end", so an unrecognised value such as
        // "last" queues the song as next, and the message below says so as well.
        context.playbackPort.addSong(song.toPlaybackItem(), position != "end")
        // The opening 「 sits in the message text below, so msg supplies the closing 」; for
        // example, title Hello with end gives 已将「Hello」添加到播放队列末尾.
        val msg = if (position == "end") "」添加到播放队列末尾" else "」设为下一首播放"
        return ToolResults.result(Instant("success", true), Instant("message", "已将「${song.title}${msg}"))
    }

    /**
     * Returns the browser's extracted text as it comes, without the tag stripping or
     * 6000-character cap that fetchWebPage applies.
     */
    private suspend fun browserOpen(args: String): String {
        val url = ToolResults.stringArg(args, "url").trim()
        if (url.isEmpty()) return ToolResults.result(Instant("error", "请提供要打开的 URL"))
        if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) {
            return ToolResults.result(Instant("error", "URL 必须以 http:// 或 https:// 开头"))
        }
        // A null browser is reported as an error result rather than thrown.
        val browser = context.browser
            ?: return ToolResults.result(Instant("error", "浏览器功能未初始化（当前平台不支持）"))
        return try {
            val content = browser.open(url)
            // Null content and whitespace-only content both count as an empty page.
            if (content.isNullOrBlank()) {
                ToolResults.result(Instant("error", "页面加载完成但没有提取到正文（可能被阻止或需要交互）"))
            } else {
                ToolResults.result(Instant("success", true), Instant("url", url), Instant("content", content))
            }
        } catch (e: Throwable) {
            // A null exception message leaves only the prefix text.
            ToolResults.result(Instant("error", "浏览器打开失败: ${e.message ?: ""}"))
        }
    }

    /**
     * Checks action first and returns on the first match. Only when action matches none of the
     * five does it try volume and then seek_to, so a call that carries both applies only the
     * volume.
     */
    private suspend fun controlPlayback(args: String): String {
        val player = context.playbackPort
        val action = ToolResults.stringArg(args, "action")
        when (action) {
            "pause" -> { player.player.pause(); return ToolResults.result(Instant("success", true), Instant("message", "已暂停播放")) }
            "resume" -> { player.player.play(); return ToolResults.result(Instant("success", true), Instant("message", "已恢复播放")) }
            "next" -> { player.playNext(); return ToolResults.result(Instant("success", true), Instant("message", "已切到下一首")) }
            "previous" -> { player.playPrevious(); return ToolResults.result(Instant("success", true), Instant("message", "已切到上一首")) }
            "stop" -> { player.player.pause(); player.seekToMs(0); return ToolResults.result(Instant("success", true), Instant("message", "已停止播放")) }
        }
        // Volume 0..100 is scaled to 0..1, so 35 becomes 0.35f. Values outside the range skip this
        // branch and fall through to seek_to.
        ToolResults.intOrNull(args, "volume")?.let { v ->
            if (v in 0..100) {
                // coerceIn is a second bound; after the range check, v / 100f already lies within
                // 0..1.
                player.baseVolume = (v / 100f).coerceIn(0f, 1f)
                // baseVolume is assigned first, so updateVolume works from the new value.
                player.updateVolume()
                return ToolResults.result(Instant("success", true), Instant("message", "音量已设置为 $v"))
            }
        }
        ToolResults.intOrNull(args, "seek_to")?.let { pos ->
            if (pos >= 0) {
                // seek_to is given in seconds and seekToMs takes milliseconds, so 90 becomes
                // 90000. The Long literal makes the multiplication run in Long rather than Int.
                player.seekToMs(pos * 1000L)
                return ToolResults.result(Instant("success", true), Instant("message", "已跳转到 $pos 秒"))
            }
        }
        // Reached when action is unknown or blank and neither volume nor seek_to was usable, for
        // example volume 150 with no action.
        return ToolResults.result(Instant("error", "未知操作: $action，支持 pause/resume/next/previous/stop"))
    }

    /**
     * Only blank names are rejected; duplicate names are not checked here.
     */
    private suspend fun createPlaylist(args: String): String {
        val name = ToolResults.stringArg(args, "name")
        if (name.isBlank()) return ToolResults.result(Instant("error", "请提供歌单名称"))
        // One timestamp is captured and passed into two fields of the new entity, so the two
        // values match exactly.
        val now = System.currentTimeMillis()
        val id = context.playlistStore.createPlaylist(
            PlaylistEntity(0, name, now, now, 0, false, 0)
        )
        // The ID returned by the store is converted with toInt for the reply.
        return ToolResults.result(Instant("success", true), Instant("playlistId", id.toInt()), Instant("playlistName", name), Instant("message", "歌单「${name}」已创建"))
    }

    private suspend fun deletePlaylist(args: String): String {
        val playlistId = ToolResults.intArg(args, "playlist_id")
        if (playlistId <= 0) return ToolResults.result(Instant("error", "请提供有效的歌单 ID"))
        // clearSongs runs before deleteById, so the playlist's song entries are removed while the
        // playlist still exists and none are left under the deleted ID.
        context.playlistStore.clearSongs(playlistId)
        context.playlistStore.deleteById(playlistId)
        return ToolResults.result(Instant("success", true), Instant("message", "歌单已删除"))
    }

    /**
     * The downloader is checked before the URL, so without one even an empty URL gets the
     * not-wired error.
     */
    private suspend fun downloadFile(args: String): String {
        val downloader = context.downloader
            ?: return ToolResults.result(Instant("error", "下载器未接线"))
        val rawUrl = ToolResults.stringArg(args, "url").trim()
        if (rawUrl.isEmpty()) return ToolResults.result(Instant("error", "请提供下载链接"))
        if (!rawUrl.startsWith("http://", true) && !rawUrl.startsWith("https://", true)) {
            return ToolResults.result(Instant("error", "只支持 http/https 下载链接"))
        }
        // An explicit filename wins; only a blank one falls back to the last path segment of the
        // URL.
        var filename = ToolResults.stringArg(args, "filename").trim()
        if (filename.isBlank()) {
            // 从 URL 末段推断文件名（去掉查询串/锚点）。
            filename = rawUrl.substringAfterLast('/').substringBefore('?').substringBefore('#')
        }
        if (filename.isBlank()) return ToolResults.result(Instant("error", "无法从链接推断文件名，请显式提供 filename"))
        // startDownload returns a message or null. On null the reply still carries success true,
        // and only the message changes to the cannot-enqueue text.
        val message = downloader.startDownload(rawUrl, filename)
        return ToolResults.result(
            Instant("success", true),
            Instant("filename", filename),
            Instant("message", message ?: "无法入队：$filename")
        )
    }

    /**
     * Turns a fetched page into a title plus plain text capped at 6000 characters; JSON bodies
     * skip the HTML cleanup.
     */
    private suspend fun fetchWebPage(args: String): String {
        val url = ToolResults.stringArg(args, "url").trim()
        if (url.isEmpty()) return ToolResults.result(Instant("error", "请提供要抓取的 URL"))
        if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) {
            return ToolResults.result(Instant("error", "URL 必须以 http:// 或 https:// 开头"))
        }
        val http = context.httpClient
        // The first request passes null as the user agent; any exception ends the tool with an
        // error result.
        var resp = try {
            http.fetch(url, null)
        } catch (e: Throwable) {
            return ToolResults.result(Instant("error", "抓取失败: ${e.message ?: ""}"))
        }
        // Only a 403 that is flagged retryable gets a second request. A non-retryable 403 ends
        // here, and any other status goes straight to the 2xx check.
        if (resp.status == 403) {
            if (!resp.retryable) {
                return ToolResults.result(Instant("error", "抓取失败: HTTP 403"))
            }
            // 403 时换用自定义 User-Agent 重试一次。
            resp = try {
                http.fetch(url, "CybeNorMusic/1.8")
            } catch (e: Throwable) {
                return ToolResults.result(Instant("error", "抓取失败: ${e.message ?: ""}"))
            }
        }
        // Runs after any retry, so a second 403 also ends up here as an error.
        if (resp.status !in 200..299) {
            return ToolResults.result(Instant("error", "抓取失败: HTTP ${resp.status}"))
        }

        // JSON 内容直接当文本截断返回。
        if (!resp.contentType.contains("html", ignoreCase = true) &&
            !resp.contentType.contains("text/plain", ignoreCase = true) &&
            resp.contentType.contains("json", ignoreCase = true)
        ) {
            // Taken only when the content type mentions json but neither html nor text/plain, for
            // example application/json; charset=utf-8. The first 6000 characters of the raw body
            // are returned with an empty title.
            return ToolResults.result(
                Instant("success", true), Instant("url", resp.url), Instant("title", ""),
                Instant("content", resp.body.take(6000))
            )
        }
        // The title comes from the first TITLE match group, with inner tags replaced by spaces,
        // entities decoded, the ends trimmed and whitespace runs collapsed; no match gives an
        // empty title.
        val title = HtmlCleaner.TITLE.find(resp.body)?.groupValues?.get(1)
            ?.let { HtmlCleaner.decodeEntities(HtmlCleaner.TAGS.replace(it, " ")) }
            ?.trim()
            ?.let { HtmlCleaner.WHITESPACE.replace(it, " ") }
            ?: ""
        // 去掉脚本/样式块，把块级结束标签与换行标签变成换行，再去标签、解码实体并逐行修剪。
        val withoutScripts = HtmlCleaner.SCRIPT_BLOCKS.replace(resp.body, " ")
        val withoutStyles = HtmlCleaner.STYLE_BLOCKS.replace(withoutScripts, " ")
        // Block end tags become newlines before TAGS strips the remaining tags, so paragraph
        // boundaries survive as line breaks instead of turning into spaces.
        val withBlockBreaks = HtmlCleaner.BLOCK_END_TAGS.replace(withoutStyles, "\n")
        val withLineBreaks = HtmlCleaner.BREAK_TAGS.replace(withBlockBreaks, "\n")
        // Entities are decoded after tags are removed, so text that encodes &lt;p&gt; ends up as a
        // literal <p> instead of being stripped.
        val joined = HtmlCleaner.decodeEntities(HtmlCleaner.TAGS.replace(withLineBreaks, " "))
            .lines()
            .joinToString("\n") { it.trim() }
        // Matches of BLANK_LINES become a single blank line, and the ends of the whole text are
        // trimmed.
        val text = HtmlCleaner.BLANK_LINES.replace(joined, "\n\n").trim()
        // The cap counts String chars, so a 7000-char page keeps only its first 6000.
        val capped = if (text.length > 6000) text.substring(0, 6000) else text
        return ToolResults.result(
            Instant("success", true), Instant("url", resp.url), Instant("title", title),
            Instant("content", capped)
        )
    }

    /**
     * songsOf returns a Flow; first() takes the current list once and stops collecting.
     */
    private suspend fun getPlaylistSongs(args: String): String {
        val playlistId = ToolResults.intArg(args, "playlist_id")
        if (playlistId <= 0) return ToolResults.result(Instant("error", "请提供有效的歌单 ID"))
        val songs = context.playlistStore.songsOf(playlistId).first()
        // count repeats the list size next to the mapped song entries.
        return ToolResults.result(Instant("count", songs.size), Instant("songs", songs.map { ToolResults.song(it) }))
    }

    /**
     * Accepts song_id or songId. It starts the whole library at the chosen song rather than
     * queuing one item, so a song at index 3 plays from position 3 of the full list.
     */
    private suspend fun playSong(args: String): String {
        val songId = ToolResults.intArg(args, "song_id", "songId")
        if (songId <= 0) return ToolResults.result(Instant("error", "请提供有效的歌曲 ID"))
        val songs = context.songStore.getAllSongs()
        val song = songs.firstOrNull { it.id == songId }
            ?: return ToolResults.result(Instant("error", "未找到该歌曲"))
        context.prePlayHook.run()
        // indexOf finds the first equal element; the song was taken from this same list, so the
        // index is never -1.
        context.playbackPort.playListAt(songs.indexOf(song), songs.map { it.toPlaybackItem() })
        return ToolResults.result(Instant("success", true), Instant("message", "正在播放「${song.title}」- ${song.artist}"))
    }

    /**
     * Both IDs are checked together and share one error message.
     */
    private suspend fun removeSongFromPlaylist(args: String): String {
        val playlistId = ToolResults.intArg(args, "playlist_id")
        val songId = ToolResults.intArg(args, "song_id")
        return if (playlistId <= 0 || songId <= 0) {
            ToolResults.result(Instant("error", "请提供有效的歌单 ID 和歌曲 ID"))
        } else {
            context.playlistStore.removeSong(playlistId, songId)
            ToolResults.result(Instant("success", true), Instant("message", "歌曲已从歌单中移除"))
        }
    }

    /**
     * Accepts keyword or query as the key, and keeps at most the first 20 results from the store.
     */
    private suspend fun searchSongs(args: String): String {
        val keyword = ToolResults.stringArg(args, "keyword", "query")
        if (keyword.isBlank()) return ToolResults.result(Instant("error", "请提供搜索关键词"))
        val songs = context.songStore.searchSongs(keyword).take(20)
        // No match still counts as success, with an empty songs list, so the caller can tell an
        // empty result from a failure.
        if (songs.isEmpty()) {
            return ToolResults.result(Instant("success", true), Instant("message", "没找到与「${keyword}」相关的歌"), Instant("songs", emptyList<Any>()))
        }
        return ToolResults.result(
            Instant("success", true), Instant("message", "找到 ${songs.size} 首"),
            Instant("songs", songs.map { ToolResults.song(it) })
        )
    }

    /**
     * Accepts song_id or songId. songById confirms the song exists and supplies the title, then
     * fetchById reports whether it is currently a favorite.
     */
    private suspend fun toggleFavorite(args: String): String {
        val id = ToolResults.intArg(args, "song_id", "songId")
        if (id <= 0) return ToolResults.result(Instant("error", "请提供有效的歌曲 ID"))
        val song = context.songStore.songById(id)
            ?: return ToolResults.result(Instant("error", "未找到该歌曲"))
        val wasFavorite = context.songStore.fetchById(id)
        val nowFav = !wasFavorite
        // Becoming a favorite inserts a FavoriteEntity stamped with the current time; otherwise
        // deleteById is called with the same ID.
        if (nowFav) context.songStore.insert(FavoriteEntity(id, System.currentTimeMillis()))
        else context.songStore.deleteById(id)
        val msg = if (nowFav) "已收藏「${song.title}」" else "已取消收藏「${song.title}」"
        return ToolResults.result(Instant("success", true), Instant("message", msg))
    }

    /**
     * 更新音乐源接口配置并验证可用性。
     *
     * 形参：
     *   - id          源 ID：`kuwo` / `netease`
     *   - config_json 可选。完整配置 JSON；验证通过后保存。
     *                 省略时只诊断现有配置，不保存。
     */
    private suspend fun configureSource(args: String): String {
        // Without the source store nothing can be validated or saved, so the tool stops here.
        val store = context.sourceStore
            ?: return ToolResults.result(Instant("error", "音乐源注册表未接线"))
        val id = ToolResults.stringArg(args, "id").trim()
        if (id.isEmpty()) return ToolResults.result(Instant("error", "请提供源 ID（kuwo / netease）"))

        // The value is trimmed, so a whitespace-only config_json is treated the same as an omitted
        // one.
        val json = ToolResults.stringArg(args, "config_json").trim()
        val userSource: MusicSource? = if (json.isNotEmpty()) {
            // runCatching turns any parse or mapping failure into null, and the else branch below
            // then reports invalid JSON.
            runCatching { SourceConfig.fromJson(SourceRegistry.json.parseToJsonElement(json).jsonObject) }.getOrNull()
        } else null

        val source: MusicSource
        val link: LinkResult
        if (userSource != null) {
            // A parsed config with an empty template is rejected before any validation request is
            // made.
            if (userSource.template.isEmpty()) {
                return ToolResults.result(Instant("error", "配置缺少 id 或 template 字段"))
            }
            // The id argument replaces any id held in the JSON, and a blank name falls back to it;
            // for example, id src1 with name "" is saved under the name src1.
            source = userSource.copy(id = id, name = userSource.name.ifBlank { id })
            // validate runs against a fixed probe keyword, the same one used for existing configs,
            // so both paths test the same way.
            link = store.validate(source, "七里香")
        } else {
            // userSource is null here, so a non-empty json means parsing failed.
            if (json.isNotEmpty()) {
                return ToolResults.result(
                    Instant("error", "config_json 不是合法 JSON"),
                    Instant("hint", "请确保 JSON 格式正确（注意转义正则中的反斜杠）"),
                )
            }
            // Diagnose-only path: nothing is saved, and success mirrors the validation result.
            val existing = store.findSource(id)
                ?: return ToolResults.result(Instant("error", "未找到已启用的源：$id"))
            val existingLink = store.validate(existing, "七里香")
            val message = if (existingLink.ok) "「${existing.name}」现有配置可用" else "现有配置不可用：${existingLink.error}"
            return ToolResults.result(
                Instant("success", existingLink.ok),
                Instant("id", id),
                Instant("message", message),
                Instant("diagnosis", buildDiagnosis(existingLink)),
            )
        }

        // A failed validation returns before any write, so the stored sources stay unchanged.
        if (!link.ok) {
            return ToolResults.result(
                Instant("success", false),
                Instant("message", "验证未通过，配置未保存。请根据以下诊断调整 config_json 后重试"),
                Instant("id", id),
                Instant("diagnosis", buildDiagnosis(link)),
            )
        }

        // 按 id 替换或追加，再把全部源序列化写回偏好设置。
        val saved = source.copy(enabled = true)
        // Works on a copy of allSources; the new source replaces the entry with the same id in
        // place, keeping the list order, or is appended at the end.
        val sources = ArrayList(store.allSources())
        val index = sources.indexOfFirst { it.id == saved.id }
        if (index >= 0) sources[index] = saved else sources.add(saved)
        // Every source is encoded, not only the changed one, because the whole array is written
        // back under a single key.
        val encoded = ArrayList<JsonElement>()
        for (s in sources) {
            val regexes = s.regexes
            encoded.add(buildJsonObject {
                put("id", s.id)
                put("name", s.name)
                put("template", s.template)
                put("enabled", s.enabled)
                put("search", SourceConfig.endpointToJson(s.search))
                put("urlApi", SourceConfig.endpointToJson(s.urlApi))
                // LinkedHashMap keeps the qualityMap entries in their original iteration order in
                // the output.
                val qualityMap = LinkedHashMap<String, JsonElement>()
                for ((key, value) in s.qualityMap) {
                    qualityMap[key] = JsonPrimitive(value)
                }
                put("qualityMap", JsonObject(qualityMap))
                put("regexes", buildJsonObject {
                    put("blockSplit", regexes.blockSplit)
                    put("blockMarker", regexes.blockMarker)
                    put("idPattern", regexes.idPattern)
                    put("namePattern", regexes.namePattern)
                    put("artistPattern", regexes.artistPattern)
                    put("formatsPattern", regexes.formatsPattern)
                })
            })
        }
        // Uses the same SourceRegistry.json instance that parsed config_json above.
        val text = SourceRegistry.json.encodeToString(JsonElement.serializer(), JsonArray(encoded))
        // SharedPreferences apply() updates memory at once and writes to disk in the background,
        // so the reply does not wait for the disk write.
        store.settings.prefs.edit().putString("music_sources_v1", text).apply()

        // The message quotes the song count and URL preview from the validation run.
        return ToolResults.result(
            Instant("success", true),
            Instant("message", "「${source.name}」源配置验证通过并已保存（${link.songs} 首搜索结果，直链: ${link.urlPreview}）"),
            Instant("id", id),
            Instant("diagnosis", buildDiagnosis(link)),
        )
    }

    /**
     * Accepts query or keyword. The search gateway must be present, and a new WebSearchClient is
     * built for each call.
     */
    private suspend fun webSearch(args: String): String {
        val query = ToolResults.stringArg(args, "query", "keyword").trim()
        if (query.isEmpty()) return ToolResults.result(Instant("error", "请提供搜索关键词"))
        val http = context.searchGateway
            ?: return ToolResults.result(Instant("error", "联网搜索网关未接线"))
        val out = WebSearchClient(http).webSearch(query)
        // Failure passes the client's message through, and an answer returns its text as content;
        // hits and an empty search both echo the query.
        return when (out) {
            is SearchExecution.Failure ->
                ToolResults.result(Instant("error", out.message))
            is SearchExecution.SearchAnswer ->
                ToolResults.result(
                    Instant("success", true),
                    Instant("query", query),
                    Instant("content", out.text),
                    Instant("message", "搜索完成（Exa AI 搜索）"),
                )
            is SearchExecution.SearchHits -> {
                val results = out.hits.map { "${it.title}|${it.url}|${it.snippet}" }
                ToolResults.result(
                    Instant("success", true),
                    Instant("query", query),
                    Instant("results", results),
                    Instant("message", "搜索完成，找到 ${out.hits.size} 条相关结果"),
                )
            }
            // An empty search is reported with success false, unlike searchSongs, which treats no
            // match as success.
            SearchExecution.EmptySearch ->
                ToolResults.result(
                    Instant("success", false),
                    Instant("query", query),
                    Instant("results", emptyList<String>()),
                    Instant("message", "已搜索「${query}」但未找到相关结果，建议换个关键词试试"),
                )
        }
    }
}
