package unnamed

/** 应用日志级别；[tag] is the letter a log line shows (D, I, W, E). */
enum class LogLevel(@JvmField val tag: String) {
    Debug("D"),
    Info("I"),
    Warn("W"),
    Error("E")
}
