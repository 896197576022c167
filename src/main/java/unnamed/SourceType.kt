package unnamed

/** Protocol of a connection profile, stored by ordinal in ConnectionProfiles.Protocol. */
enum class SourceType {
    WebDAV,
    Navidrome,
    SMB;

    companion object {
        @JvmStatic
        val protocolEntries: List<SourceType>
            get() = entries
    }
}
