package unnamed

/** The outcome of comparing the latest published version with the installed one (TaskCoroutine 15). */
sealed interface UpdateCheck

/** A newer version than the installed one is out. */
data class Newer(@JvmField val version: String) : UpdateCheck

/** The installed version is the latest (or newer). */
object Same : UpdateCheck

/** The latest version could not be fetched. */
object Unknown : UpdateCheck
