/*
 * Resolves a play URL for a track id, trying quality tiers from the preferred one downward. A
 * cache keyed by id and tier name holds each fetched URL for 20 minutes. resolveUrl checks that
 * cache first, then fetches through fetchOrNull and logs timing. When no tier yields a URL, it
 * falls back to NeteasePlaylistRepository.outerFallbackUrl. qualityFallbacks gives the tier order
 * for both the cache lookup and the fetching.
 */
package unnamed

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class UrlResolver(
    val config: NeteasePlaylistRepository,
    val session: CookieJar,
    val qualitySettings: QualitySettings
) {

    val cache = ConcurrentHashMap<String, ExpiringUrl>()

    companion object {
        // Each list starts with the given tier and descends, so Standard is the last tier in every
        // list.
        @JvmStatic
        fun qualityFallbacks(quality: AudioQuality): List<AudioQuality> =
            when (quality) {
                AudioQuality.Lossless -> listOf(AudioQuality.Lossless, AudioQuality.Exhigh, AudioQuality.Standard)
                AudioQuality.Exhigh -> listOf(AudioQuality.Exhigh, AudioQuality.Standard)
                AudioQuality.Standard -> listOf(AudioQuality.Standard)
            }
    }

    /** One tier's play URL; a thrown fetch is logged and gives null. */
    private suspend fun fetchOrNull(id: Long, q: AudioQuality): String? {
        val result = runCatching { config.fetchPlayUrl(id, q, session.cookie()) }
        result.exceptionOrNull()?.let { e ->
            AppLogger.error("NeteaseVip", "playUrl 异常 id=$id q=$q: ${e.message}", null)
        }
        return result.getOrNull()
    }

    suspend fun resolveUrl(id: Long): String? {
        val t0 = System.currentTimeMillis()
        var cacheHit = false
        val preferred = qualitySettings.preferredQuality()

        // The cache is checked tier by tier in fallback order, so a fresh lower-tier entry wins
        // over fetching a higher one. With Lossless preferred and only a live 42:Exhigh entry, id
        // 42 returns that URL with no request.
        for (q in qualityFallbacks(preferred)) {
            val key = "$id:${q.name}"
            val entry = cache[key]
            if (entry != null) {
                // Stale entries are dropped here and the loop moves on to the next tier.
                if (entry.expiryTimestamp > System.currentTimeMillis()) {
                    cacheHit = true
                    val dt = System.currentTimeMillis() - t0
                    val msg = "resolve cache-hit id=$id ${dt}ms"
                    Log.d("NeteaseTiming", msg)
                    AppLogger.log(LogLevel.Debug, "NeteaseTiming", msg)
                    return entry.value
                } else cache.remove(key)
            }
        }

        // Both tiers are fetched in parallel. A thrown fetch is logged and treated like an empty
        // result, so the other tier and the outer fallback are still used.
        if (preferred == AudioQuality.Lossless && session.isLoggedIn()) {
            // 无损优先，取不到时用极高
            val (losslessUrl, exhighUrl) = coroutineScope {
                val lossless = async { fetchOrNull(id, AudioQuality.Lossless) }
                val exhigh = async { fetchOrNull(id, AudioQuality.Exhigh) }
                lossless.await() to exhigh.await()
            }
            // A blank URL counts as missing, and Lossless wins when both arrive. If both are
            // empty, Standard is not tried in this branch and control goes straight to the outer
            // fallback.
            val url = losslessUrl?.takeUnless { it.isBlank() } ?: exhighUrl?.takeUnless { it.isBlank() }
            if (url != null) {
                // The URL is cached under the tier it actually came from, so a later Exhigh lookup
                // finds it.
                val q = if (losslessUrl.isNullOrBlank()) AudioQuality.Exhigh else AudioQuality.Lossless
                // 1_200_000 ms gives a 20-minute lifetime, compared with the current time on
                // lookup.
                cache["$id:${q.name}"] = ExpiringUrl(System.currentTimeMillis() + 1_200_000L, url)
                val dt = System.currentTimeMillis() - t0
                val msg = "resolve id=$id q=$q ${dt}ms cache=$cacheHit"
                Log.d("NeteaseTiming", msg)
                AppLogger.log(LogLevel.Debug, "NeteaseTiming", msg)
                return url
            }
        } else {
            // 按档位依次尝试，全部失败才走 outer 兜底
            for (q in qualityFallbacks(preferred)) {
                // Logged-out users skip Lossless, so a Lossless preference resolves Exhigh and
                // then Standard. Only logged-in users who prefer Lossless reach the parallel
                // branch above.
                if (q == AudioQuality.Lossless && !session.isLoggedIn()) continue
                val u = fetchOrNull(id, q)
                val tryMsg = "resolve try id=$id q=$q got=${!u.isNullOrBlank()}"
                Log.d("NeteaseVip", tryMsg)
                AppLogger.log(LogLevel.Debug, "NeteaseVip", tryMsg)
                if (!u.isNullOrBlank()) {
                    cache["$id:${q.name}"] = ExpiringUrl(System.currentTimeMillis() + 1_200_000L, u)
                    val dt = System.currentTimeMillis() - t0
                    val msg = "resolve id=$id q=$q ${dt}ms cache=$cacheHit"
                    Log.d("NeteaseTiming", msg)
                    AppLogger.log(LogLevel.Debug, "NeteaseTiming", msg)
                    return u
                }
            }
        }

        AppLogger.error("NeteaseVip", "resolve 全档失败 → outer 兜底 id=$id ${System.currentTimeMillis() - t0}ms", null)
        return NeteasePlaylistRepository.outerFallbackUrl(id)
    }
}
