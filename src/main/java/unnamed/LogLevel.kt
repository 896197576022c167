package unnamed

/** 应用日志级别。 */
enum class LogLevel {
    Debug,
    Info,
    Warn,
    Error
}
