package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The lyrics screen's view model: the player connection whose item the screen shows, Netease lyrics
 * by song id, and the lyric display settings, which it reads from and writes to LyricsSettings
 * (prefs "lyrics"). The settings are also handed out as flows that the screen collects; each setter
 * updates the flow, the settings' state and the stored preference.
 */
class LyricsViewModel(
    @JvmField val lyricSource: LyricSource,
    @JvmField val connection: PlayerConnection,
    @JvmField val settings: LyricsSettings,
) : androidx.lifecycle.ViewModel() {
    /** Lyrics already fetched, by track key. */
    @JvmField
    val cache = HashMap<String, String>()

    @JvmField val lyricsMode = MutableStateFlow(settings.lyricsMode.value as Boolean)
    @JvmField val sourceMode = MutableStateFlow(settings.sourceMode.value as LyricsSourceMode)
    @JvmField val alignment = MutableStateFlow(settings.alignmentMode.value as Int)
    @JvmField val fontSize = MutableStateFlow(settings.fontSizeValue.value as Float)
    @JvmField val removeEmptyLines = MutableStateFlow(settings.removeEmptyLines.value as Boolean)
    @JvmField val showTranslation = MutableStateFlow(settings.showTranslation.value as Boolean)
    @JvmField val showRoma = MutableStateFlow(settings.showRomanization.value as Boolean)

    fun toggleLyricsMode() {
        val enabled = !lyricsMode.value
        lyricsMode.value = enabled
        settings.lyricsMode.value = enabled
        settings.prefs.edit().putBoolean("lyrics_mode", enabled).apply()
    }

    // The ordinal is stored, so reordering LyricsSourceMode changes what saved values mean.
    fun setSourceMode(mode: LyricsSourceMode) {
        sourceMode.value = mode
        settings.sourceMode.value = mode
        settings.prefs.edit().putInt("lyrics_source_mode", mode.ordinal).apply()
    }

    // Values outside 0 to 2 are pinned; for example 5 becomes 2 and -1 becomes 0.
    fun setAlignment(alignment: Int) {
        val clamped = alignment.coerceIn(0, 2)
        this.alignment.value = clamped
        settings.alignmentMode.value = clamped
        settings.prefs.edit().putInt("lyrics_alignment", clamped).apply()
    }

    // Font size is held within 18 to 38; for example 40 becomes 38 and 12 becomes 18.
    fun setFontSize(size: Float) {
        val clamped = size.coerceIn(18.0f, 38.0f)
        fontSize.value = clamped
        settings.fontSizeValue.value = clamped
        settings.prefs.edit().putFloat("lyrics_font_size", clamped).apply()
    }

    fun setRemoveEmptyLines(enabled: Boolean) {
        removeEmptyLines.value = enabled
        settings.removeEmptyLines.value = enabled
        settings.prefs.edit().putBoolean("lyrics_remove_empty_lines", enabled).apply()
    }

    fun setShowTranslation(enabled: Boolean) {
        showTranslation.value = enabled
        settings.showTranslation.value = enabled
        settings.prefs.edit().putBoolean("lyrics_show_translation", enabled).apply()
    }

    fun setShowRoma(enabled: Boolean) {
        showRoma.value = enabled
        settings.showRomanization.value = enabled
        settings.prefs.edit().putBoolean("lyrics_show_roma", enabled).apply()
    }
}

/** Netease as the lyrics screen's source: the lyric text of a song id, or null when it has none. */
fun neteaseLyricSource(api: NeteaseMusicApi): LyricSource = object : LyricSource {
    override suspend fun load(id: Long): String? = api.getLyrics(id.toString())?.lyricRaw
}
