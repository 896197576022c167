package unnamed

/** Outcome of WebDavClient.probeServer: the mode found and, for WebDAV, the base path that answered. */
class ProbeResult(
    @JvmField val ok: Boolean,
    @JvmField val message: String,
    @JvmField val kind: ServerMode,
    @JvmField val detail: String,
)
