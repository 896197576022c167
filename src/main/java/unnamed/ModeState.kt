package unnamed

/** Private-FM mode; [key] is the stored and requested value, [title] the subtitle shown for it. */
enum class ModeState(@JvmField val key: String, @JvmField val title: String) {
    DEFAULT("DEFAULT", "默认模式"),
    // the two modes NeteaseMusicApi.getPrivateFm asks for by key
    FAMILIAR("FAMILIAR", "熟悉模式"),
    EXPLORE("EXPLORE", "探索模式"),
}
