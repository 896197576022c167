package unnamed

/** Maps NetEase songs through the NetEase API. */
class LibraryMapper(@JvmField val api: NeteaseMusicApi)
