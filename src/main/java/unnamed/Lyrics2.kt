package unnamed

/** 网易云歌词：原文、翻译与罗马音。 */
data class Lyrics2(
    @JvmField val lyricRaw: String,
    @JvmField val translatedLyrics: String?,
    @JvmField val romaLyrics: String?
)
