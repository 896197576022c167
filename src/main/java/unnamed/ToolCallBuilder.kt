package unnamed

/** A streamed tool call being put together from its fragments. */
class ToolCallBuilder {
    @JvmField var id: String = ""
    @JvmField var name: String = ""
    @JvmField val arguments = StringBuilder()
}
