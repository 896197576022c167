/*
 * Gets lyric text for playback items whose playUrl starts with "netease:", using the rest of the
 * URL as the song id. Each fetch is logged, and the raw lyric and any translation are joined into
 * one string.
 */
package unnamed

import android.util.Log

/**
 * 负责获取网易云音乐内部ID对应歌曲的歌词
 */
class NeteaseLyricsLoader(
    private val lyricsApi: NeteaseMusicApi
) {

    suspend fun fetchNeteaseLyrics(item: PlaybackItem): String? {
        val url = item.playUrl
        // A null URL or any other scheme returns null before any request.
        if (url == null || !url.startsWith("netease:")) return null
        val songId = url.removePrefix("netease:")
        // Any exception becomes null; the log then shows a length of -1.
        val result = runCatching { lyricsApi.getLyrics(songId) }.getOrNull()

        val logMessage = "song=" + item.id + "" + songId + "" + (result?.lyricRaw?.length ?: -1)
        Log.d("NeteaseLyrics", logMessage)
        AppLogger.log(
            level = LogLevel.Debug,
            tag = "NeteaseLyrics",
            message = logMessage
        )

        // The translation goes on a new line only if it is non-blank, and a result that is blank
        // overall is returned as null.
        return result?.let { f ->
            buildString {
                append(f.lyricRaw.trimEnd())
                f.translatedLyrics?.let { trans ->
                    trans.takeIf { it.isNotBlank() }?.let {
                        append('\n')
                        append(it.trimEnd())
                    }
                }
            }
        }?.takeIf { it.isNotBlank() }
    }
}
