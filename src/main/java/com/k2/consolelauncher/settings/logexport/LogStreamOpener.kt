package com.k2.consolelauncher.settings.logexport

import java.io.IOException

/** Opens a [LogStream]; [AndroidLogStreamOpener] is the implementation used on device. */
interface LogStreamOpener {
    /**
     * With [tail] the stream starts at the most recent line, else it replays the buffered log first.
     * Implementations may throw IOException when the stream cannot be opened.
     */
    @Throws(IOException::class)
    fun open(tail: Boolean): LogStream
}
