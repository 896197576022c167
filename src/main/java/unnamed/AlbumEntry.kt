package unnamed

/** An album or song as listed by a Subsonic server. */
data class AlbumEntry(@JvmField val id: String, @JvmField val name: String, @JvmField val artist: String)
