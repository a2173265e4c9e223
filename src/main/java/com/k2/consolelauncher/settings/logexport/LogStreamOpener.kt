package com.k2.consolelauncher.settings.logexport

import java.io.IOException

/** Opens a [LogStream]; [AndroidLogStreamOpener] is the implementation used on device. */
interface LogStreamOpener {
    /**
     * Implementations may throw IOException when the stream cannot be opened.
     */
    @Throws(IOException::class)
    fun open(includeAll: Boolean): LogStream
}
