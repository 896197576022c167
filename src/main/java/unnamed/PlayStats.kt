package unnamed

/** How many distinct songs were played, and how many plays there were in all. */
data class PlayStats(
    @JvmField val songsPlayed: Int,
    @JvmField val totalPlays: Int,
)
