package unnamed

import java.io.IOException

object ArgumentChecks {
    /** Throws an IOException whose message starts with the status code, e.g. "HTTP 405 <url>". */
    @JvmStatic
    fun throwForStatus(code: Int, url: String): Nothing = throw IOException("HTTP $code $url")
}
