package unnamed

import java.net.URI

/** HTTP statuses that carry a Location to follow. */
object RedirectCodes {
    @JvmField
    val codes: Set<Int> = setOf(301, 302, 303, 307, 308)

    /** Resolves a relative Location against the URL that was requested. */
    @JvmStatic
    fun resolve(url: String, location: String): String = URI(url).resolve(location.trim()).toString()
}
