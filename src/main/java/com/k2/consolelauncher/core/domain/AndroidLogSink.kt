package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.LogSink

/** [LogSink] that discards every entry. */
object AndroidLogSink : LogSink {
    /**
     * Every level, tag, message and throwable is ignored; nothing is written.
     */
    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
    }
}
