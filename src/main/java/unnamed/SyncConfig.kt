package unnamed

/**
 * One row of ConnectionProfiles (entity com.cybenor.music.kt.data.db.entity.ConnectionProfileEntity
 * in the schema). The protocol is stored as the ordinal of [type].
 */
data class SyncConfig(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val type: SourceType,
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val remotePath: String,
    @JvmField val enabled: Boolean,
    @JvmField val apiVersion: String?,
    @JvmField val clientName: String?,
    @JvmField val useHttps: Boolean,
    @JvmField val domain: String?,
    @JvmField val share: String?,
    @JvmField val serverType: Int,
) {
    /** "http(s)://host:port" without a trailing slash; a host typed with a scheme keeps it. */
    fun baseUrl(): String {
        val h = host.trim().trimEnd('/')
        val withScheme = if (h.contains("://")) h else (if (useHttps) "https://" else "http://") + h
        val authority = withScheme.substringAfter("://")
        return if (port > 0 && !authority.contains(':')) "$withScheme:$port" else withScheme
    }

    companion object {
        /** Data-class copy with a default mask: bit n set keeps field n of [base]. */
        @JvmStatic
        fun copy(
            base: SyncConfig, id: Int, name: String?, type: SourceType?, host: String?, port: Int,
            username: String?, password: String?, remotePath: String?, apiVersion: String?,
            useHttps: Boolean, share: String?, domain: String?, mask: Int,
        ): SyncConfig = SyncConfig(
            if (mask and 1 != 0) base.id else id,
            if (mask and 2 != 0) base.name else name!!,
            if (mask and 4 != 0) base.type else type!!,
            if (mask and 8 != 0) base.host else host!!,
            if (mask and 16 != 0) base.port else port,
            if (mask and 32 != 0) base.username else username!!,
            if (mask and 64 != 0) base.password else password!!,
            if (mask and 128 != 0) base.remotePath else remotePath!!,
            base.enabled,
            if (mask and 512 != 0) base.apiVersion else apiVersion,
            base.clientName,
            if (mask and 2048 != 0) base.useHttps else useHttps,
            if (mask and 4096 != 0) base.domain else domain,
            if (mask and 8192 != 0) base.share else share,
            base.serverType,
        )
    }
}
