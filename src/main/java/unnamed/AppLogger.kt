package unnamed

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The name some callers give AppLogger. */
typealias AppLog = AppLogger

/**
 * 应用日志：按级别转发到 android.util.Log, and keeps the last [MAX_LINES] lines
 * (LogFormatter.formatLogLine, secrets redacted, an error's stack trace after its message) for the
 * diagnostic log page.
 */
object AppLogger {
    /** How many lines the page can show; a guess, nothing in the program names it. */
    const val MAX_LINES = 500

    /** The kept lines, oldest first. */
    @JvmField
    val lines = MutableStateFlow<List<String>>(emptyList())

    private fun record(level: LogLevel, tag: String, message: String, error: Throwable?) {
        val text = if (error == null) message else message + "\n" + Log.getStackTraceString(error)
        val line = LogFormatter.formatLogLine(level, SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date()), tag, LogFormatter.redactSecrets(text))
        lines.update { (it + line).takeLast(MAX_LINES) }
    }

    /** The page's clear. */
    @JvmStatic
    fun clear() {
        lines.value = emptyList()
    }

    @JvmStatic
    fun log(level: LogLevel, tag: String, message: String) {
        record(level, tag, message, null)
        when (level) {
            LogLevel.Debug -> Log.d(tag, message)
            LogLevel.Info -> Log.i(tag, message)
            LogLevel.Warn -> Log.w(tag, message)
            LogLevel.Error -> Log.e(tag, message)
        }
    }

    @JvmStatic
    fun log(tag: String, message: String) = log(LogLevel.Debug, tag, message)

    @JvmStatic
    fun log(tag: String, message: String, error: Throwable?) {
        record(LogLevel.Debug, tag, message, error)
        Log.d(tag, message, error)
    }

    @JvmStatic
    fun debug(tag: String, message: String) = log(LogLevel.Debug, tag, message)

    @JvmStatic
    fun info(tag: String, message: String) = log(LogLevel.Info, tag, message)

    @JvmStatic
    fun i(tag: String, message: String) = info(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable?) {
        record(LogLevel.Warn, tag, message, error)
        Log.w(tag, message, error)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        record(LogLevel.Error, tag, message, error)
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable?) = error(tag, message, error)
}
