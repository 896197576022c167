package unnamed

/** Status code and body text of one HTTP exchange. */
data class HttpResult(
    @JvmField val code: Int,
    @JvmField val body: String,
)
