/*
 * Turns a song request into a download: it looks up a named source in the registry, searches it by
 * source type, ranks candidates whose artist matches the requested version first, and resolves
 * play URLs for all of them concurrently. The first candidate with a URL is handed to the
 * downloader, and the outcome comes back as a key/value result string from ToolResults.result.
 * Failures are returned as error results instead of being thrown. The class also offers a lazily
 * built tool list and a keyword search over the song database.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import unnamed.PermissionHelper as BrowserHandle
import unnamed.SourceTrack as TrackInfo
import kotlin.Pair as EqualizerPreset

/**
 * 音乐搜索服务
 */
class MusicResolver(
    val playbackPort: PlaybackPort,
    val songStore: LibraryDao,
    val prePlayHook: DownloadManager,
    val playlistStore: FavoritesDao,
    val httpClient: AppHttpClient,
    val sourceStore: MusicSearchResolver?,
    val downloader: FileDownloader?,
    val searchGateway: HttpLayer?,
    val browser: BrowserHandle?,
) {

    /**
     * Built on first access of tools and cached after that; tools casts its value to a list.
     */
    private val lazyCandidates = lazy(DispatchingLambda2(this, 6))

    /** The assistant's tools, in the registry's order. */
    val tools: List<AiTool> get() = lazyCandidates.value as List<AiTool>

    /** The playback controller behind [playbackPort], for the queue and play-mode reads. */
    val player: PlaybackController get() = playbackPort as PlaybackController

    /**
     * 按关键词查询数据库，返回转换后的候选列表
     */
    suspend fun searchCandidates(keyword: String): List<Any> {
        // Keeps the order returned by searchSongs.
        return songStore.searchSongs(keyword).map { it.toCandidate() }
    }


    // ═══════════════════════════════════════════════
    // 匹配
    // ═══════════════════════════════════════════════
    /**
     * 在指定音源上搜索歌曲，解析播放地址并交给下载器
     * 指定版本时优先选歌手与之匹配的候选，找不到则选其他可下载的版本
     */
    suspend fun resolveSong(sourceName: String, title: String, version: String): String {
        // A missing registry is reported before an empty title is checked.
        val registry = this.sourceStore ?: return ToolResults.result(EqualizerPreset("error", "音乐源注册表未接线"))
        val keyword = title
        if (keyword.isEmpty()) return ToolResults.result(EqualizerPreset("error", "请提供歌曲名称"))

        // ── 确定单音源 ──
        val source = registry.findSource(sourceName)
        if (source == null) {
            return ToolResults.result(EqualizerPreset("error", "${sourceName} 音乐源配置无效或已禁用"), EqualizerPreset("hint", "可让 Yuki 用 update_music_source 工具修复（搜最新音源源码 → 更新配置 → 自动验证）"))
        }

        // ── 按源类型搜索 ──
        val candidates: List<TrackInfo> = when (source.type) {
            "kuwo_jsonp" -> registry.searchKuwo(source, keyword)
            "netease_eapi" -> registry.searchNetease(source, keyword)
            else -> emptyList()
        }

        if (candidates.isEmpty()) {
            return ToolResults.result(EqualizerPreset("error", "${sourceName} 上未找到《${title}》，可换另一个下载工具或改歌名"))
        }

        // ── 版本优先排序 ──
        val ordered = if (version.isNotEmpty()) {
            // Booleans sort with true first, and sortedWith is stable. So [A, B(match), C] becomes
            // [B, A, C], and each group keeps its search order.
            candidates.sortedWith(compareByDescending<TrackInfo> { it.artist.contains(version, ignoreCase = true) })
        } else {
            candidates
        }
        val pool = ordered

        // ── 解析播放 URL ──
        val resolved = coroutineScope {
            // awaitAll returns results in pool order, which keeps the version ranking. An
            // exception from any resolvePlayUrl call escapes resolveSong.
            pool.map { track ->
                async { registry.resolvePlayUrl(source, track) }
            }.awaitAll()
        }
        // Only triples whose third element, the URL, is non-null stay.
        val filteredResolved = resolved.filter { triple -> triple.third != null }

        if (filteredResolved.isEmpty()) {
            return ToolResults.result(
                EqualizerPreset("success", false),
                EqualizerPreset("message", "《${title}》在 ${sourceName} 上未能获取到播放地址（接口可能已变更）"),
                EqualizerPreset("hint", "可用 update_music_source 工具检查并修复 ${sourceName} 源")
            )
        }

        // ── 选首选 ──
        val top = (filteredResolved).first()
        val track: TrackInfo = top.first

        // ── 生成文件名并交给下载器 ──
        val url: String = top.third ?: ""
        val quality: String = top.second
        // Only "flac" gets a .flac extension. For example, name X, artist Y and quality 320k give
        // "X-Y.mp3".
        val fileName = "${track.name}-${track.artist}.${if (quality == "flac") "flac" else "mp3"}"
        // With no downloader, the message explains this, and the URL is still reported in the
        // preview.
        val response = downloader?.let { it.startDownload(url, fileName) } ?: "下载器未接线，仅返回直链"

        // url_preview holds at most the first 110 characters of the URL.
        return ToolResults.result(
            EqualizerPreset("success", true),
            EqualizerPreset("song", track.name),
            EqualizerPreset("artist", track.artist),
            EqualizerPreset("quality", when {
                // Any quality other than flac or 320k is labelled 128K.
                quality == "flac" -> "FLAC无损"
                quality == "320k" -> "320K"
                else -> "128K"
            }),
            EqualizerPreset("version_note", if (version.isNotEmpty()) {
                // Matching candidates were ranked first, so a non-matching top track means no
                // matching candidate yielded a URL.
                if (track.artist.contains(version, ignoreCase = true)) "匹配到目标歌手版本"
                else "未找到 ${version} 的版本，已选可下载的其他版本"
            } else ""),
            EqualizerPreset("message", response),
            EqualizerPreset("url_preview", url.take(110)),
        )
    }
}
