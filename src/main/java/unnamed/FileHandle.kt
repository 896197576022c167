package unnamed

/** A parsed SMB target: server, credentials and share (null or empty share = the server's share list). */
data class FileHandle(
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val domain: String,
    @JvmField val share: String?,
    @JvmField val path: String = "",
) {
    /** Identifies one login on one share; a client is reused while this stays the same. */
    fun connectionKey(): String = "$host|$port|$domain|$username|$password|${share ?: ""}"
}
