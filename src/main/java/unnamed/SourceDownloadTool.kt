/*
 * Describes one download tool through plain fields: name, description, parameter specs and the
 * required list. execute reads the song and artist from the argument string and hands them, with
 * the fixed source, to the resolver, returning its string.
 */
package unnamed

/** Downloads a song from one music source ([source]) through [MusicResolver.resolveSong]. */
class SourceDownloadTool(
    private val resolver: MusicResolver,
    @JvmField val name: String,
    @JvmField val description: String,
    private val source: String,
) {
    @JvmField
    val parameters: Map<String, ParamSpec> = mapOf(
        "song" to ParamSpec("string", "歌曲名称", emptyList()),
        "artist" to ParamSpec("string", "可选：歌手名，用于挑选对应版本", emptyList()),
    )

    /**
     * Only the song is required, so the artist may be left out.
     */
    @JvmField
    val required: List<String> = listOf("song")

    /**
     * Both values are trimmed, so " Yesterday " is sent as "Yesterday".
     */
    suspend fun execute(args: String): String =
        resolver.resolveSong(source, ToolResults.stringArg(args, "song", "keyword").trim(), ToolResults.stringArg(args, "artist").trim())
}
