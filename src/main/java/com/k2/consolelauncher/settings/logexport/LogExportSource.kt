package com.k2.consolelauncher.settings.logexport

/** Where the log export reads its sections from; [AndroidLogExportSource] on device. */
interface LogExportSource {
    fun systemInfo(): String

    fun logcat(): String

    fun appLog(): String

    fun warningsLog(): String

    /** Values that must not appear in the exported text (account secrets). */
    fun knownNames(): List<String>
}
