package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The lyrics screen's view model: the player connection whose item the screen shows, Netease lyrics
 * by song id, and the lyric display settings (LyricsSettings, prefs "lyrics"), whose read-only
 * flows the screen collects. The settings sheet changes them through ActionHandler kinds 4 to 9,
 * which write the settings' states and preferences.
 */
class LyricsViewModel(
    @JvmField val lyricSource: LyricSource,
    @JvmField val connection: PlayerConnection,
    @JvmField val settings: LyricsSettings,
) : androidx.lifecycle.ViewModel() {
    /** Lyrics already fetched, by track key. */
    @JvmField
    val cache = HashMap<String, String>()

    @JvmField val lyricsMode: StateFlow<Any?> = settings.lyricsModeStore
    @JvmField val sourceMode: StateFlow<Any?> = settings.sourceModeStore
    @JvmField val alignment: StateFlow<Any?> = settings.alignmentModeStore
    @JvmField val fontSize: StateFlow<Any?> = settings.fontSizeStore
    @JvmField val removeEmptyLines: StateFlow<Any?> = settings.removeEmptyLinesStore
    @JvmField val showTranslation: StateFlow<Any?> = settings.showTranslationStore
    @JvmField val showRoma: StateFlow<Any?> = settings.showRomanizationStore

    fun toggleLyricsMode() {
        val enabled = !(settings.lyricsMode.value as Boolean)
        settings.lyricsMode.value = enabled
        settings.prefs.edit().putBoolean("lyrics_mode", enabled).apply()
    }
}

/** Netease as the lyrics screen's source: the lyric text of a song id, or null when it has none. */
fun neteaseLyricSource(api: NeteaseMusicApi): LyricSource = object : LyricSource {
    override suspend fun load(id: Long): String? = api.getLyrics(id.toString())?.lyricRaw
}
