package unnamed

import java.io.File

/**
 * The download writer of the cache manager: it writes into [dir] at no more than [speedLimit]
 * bytes per second (read anew for each download, 0 = unlimited).
 */
class PauseToggle(@JvmField val dir: File, @JvmField val speedLimit: () -> Long, @JvmField val kind: Int)
