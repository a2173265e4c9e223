package com.k2.consolelauncher.settings.logexport

import java.io.IOException

/**
 * Spawns a streaming `logcat` over the main, system and crash buffers, limited to process [pid];
 * the child is destroyed on close.
 */
internal class AndroidLogStreamOpener(
    private val pid: Int = android.os.Process.myPid()
) : LogStreamOpener {
    @Throws(IOException::class)
    override fun open(tail: Boolean): LogStream {
        // --pid limits output to this process; without -d the logcat keeps streaming until the
        // stream is closed.
        val command = buildList {
            add("logcat"); add("-v"); add("threadtime")
            add("-b"); add("main,system,crash")
            add("--pid=$pid")
            // -T 1 starts at the most recent line instead of replaying the whole buffer.
            if (tail) addAll(listOf("-T", "1"))
        }
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        return object : LogStream {
            override val input = process.inputStream
            // Destroying the child ends the stream; nothing else stops it.
            override fun close() = process.destroy()
        }
    }
}
