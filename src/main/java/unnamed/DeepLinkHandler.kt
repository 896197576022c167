package unnamed

/** Opens NetEase links through the NetEase API. */
class DeepLinkHandler(@JvmField val api: NeteaseMusicApi)
