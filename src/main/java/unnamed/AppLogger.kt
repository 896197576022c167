package unnamed

import android.util.Log

/** The name some callers give AppLogger. */
typealias AppLog = AppLogger

/** 应用日志：按级别转发到 android.util.Log。 */
object AppLogger {
    @JvmStatic
    fun log(level: LogLevel, tag: String, message: String) {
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
        Log.w(tag, message, error)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable?) = error(tag, message, error)
}
