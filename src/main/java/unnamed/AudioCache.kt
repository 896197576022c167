package unnamed

import java.io.File

/** The audio cache directory and its size limit in megabytes. */
class AudioCache(@JvmField val dir: File, @JvmField val maxSizeMb: Int)
