package com.k2.consolelauncher.core.domain

import android.util.Log
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.LogSink

/** [LogSink] that writes every entry to Android's log. */
object AndroidLogSink : LogSink {
    /**
     * Written at the level's priority under [tag], with the throwable's stack trace when there is one.
     */
    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        when (level) {
            LogLevel.Debug -> Log.d(tag, message, throwable)
            LogLevel.Info -> Log.i(tag, message, throwable)
            LogLevel.Warn -> Log.w(tag, message, throwable)
            LogLevel.Error -> Log.e(tag, message, throwable)
        }
    }
}
