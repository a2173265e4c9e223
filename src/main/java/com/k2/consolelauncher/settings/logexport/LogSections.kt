/*
 * Holds four string fields, named system, appLog, warnings and logcat.
 */
package com.k2.consolelauncher.settings.logexport

class LogSections(
    val system: String,
    val appLog: String,
    val warnings: String,
    val logcat: String,
)
