package com.k2.consolelauncher.settings.logexport

import java.io.Closeable
import java.io.InputStream

/** An open log stream: its lines, in logcat's threadtime form, are read from [input]. */
interface LogStream : Closeable {
    val input: InputStream
}
