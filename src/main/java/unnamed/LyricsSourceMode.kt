package unnamed

/**
 * Where the lyrics of a song come from; stored as its ordinal under "lyrics_source_mode". Only the
 * values the code names are here.
 */
enum class LyricsSourceMode {
    Auto;

    companion object {
        /** The values in ordinal order, as LyricsSettings reads them. */
        @JvmField
        val entryList: List<LyricsSourceMode> = entries
    }
}
