package unnamed

import kotlinx.serialization.json.JsonBuilder

/**
 * The settings block of a `Json { ... }` parser; R8 merged such blocks into one class with a kind.
 * Kind 20 is WebDavClient's parser of OpenList replies, which skips fields it does not know, as
 * the program's other parsers do.
 */
class ConfigAction(@JvmField val kind: Byte) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind.toInt()) {
            20 -> builder.ignoreUnknownKeys = true
        }
    }
}
