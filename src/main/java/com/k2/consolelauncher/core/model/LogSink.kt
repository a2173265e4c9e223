/*
 * Defines the contract for receiving log entries: a level, a tag, a message and an optional
 * throwable.
 */
package com.k2.consolelauncher.core.model

interface LogSink {
    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}
