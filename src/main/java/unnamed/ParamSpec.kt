package unnamed

/** One tool parameter as sent in the tool schema; empty description and enum are left out. */
data class ParamSpec(
    @JvmField val type: String,
    @JvmField val description: String,
    @JvmField val enumValues: List<String>,
)
