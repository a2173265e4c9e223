package com.k2.consolelauncher.core.model

/**
 * Log sink that writes to stderr.
 */
object StderrLogSink : LogSink {
    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        // Only the first letter of the level name is printed, and the stack trace follows the
        // message.
        System.err.println("${level.name.first()}/$tag: $message")
        throwable?.printStackTrace()
    }
}
