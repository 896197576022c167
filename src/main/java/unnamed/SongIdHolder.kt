package unnamed

/** The id of the song last reported to the song-change callback; 0 means none. */
class SongIdHolder {
    @JvmField var id: Int = 0
}
