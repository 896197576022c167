package unnamed

/** One tool the assistant offers the model: its schema and its runner. */
interface AiTool {
    val name: String
    val description: String
    val parameters: Map<String, ParamSpec>
    /** Parameters without which the tool returns an error. */
    val required: List<String>
    /** True for tools that only read (search, fetch, list). */
    val isReadOnly: Boolean

    /** Runs the tool with the model's JSON arguments and returns a JSON result text. */
    suspend fun execute(args: String): String
}
