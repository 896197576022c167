package unnamed

/**
 * Where a song comes from (Songs.Source, stored by ordinal): the device, or a remote source whose
 * protocol [SourceType] tells. NetEase items count as remote.
 */
enum class SortMode {
    Local,
    WebDAV,
}
