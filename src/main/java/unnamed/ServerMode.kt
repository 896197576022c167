package unnamed

/** How a WebDAV profile is reached: plain PROPFIND, or the OpenList API with a login token. */
enum class ServerMode {
    Standard,
    OpenList,
}
