/*
 * Appends UTF-8 lines to app-log.0.txt under dir. It opens that file lazily and keeps its size in
 * currentSize. When a line would push a non-empty file past the cap, it rotates files and retries:
 * each index shifts up and the last is dropped.
 */
package com.k2.consolelauncher.settings.logexport

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Rolling on-disk store for the in-process app log: [fileCount] files, each capped at
 * [maxBytesPerFile] bytes. When the active file would exceed the cap it is rotated
 * (oldest file deleted).
 */
class RollingLogStore(
    private val dir: File,
    private val maxBytesPerFile: Long = 2L * 1024 * 1024,
    val fileCount: Int = 2,
) {
    private var currentStream: FileOutputStream? = null
    private var currentSize: Long = 0

    @Synchronized
    @Throws(IOException::class)
    fun append(line: String) {
        val bytes = (line + "\n").toByteArray(Charsets.UTF_8)
        val stream = currentStream
            ?: run {
                dir.mkdirs()
                val file = fileAt(0)
                // Resumes from an existing file's length, so the cap still holds across restarts.
                currentSize = if (file.isFile) file.length() else 0
                FileOutputStream(file, true).also { currentStream = it }
            }
        // The currentSize > 0 check lets a line larger than the cap go into an empty file instead
        // of rotating again.
        if (currentSize > 0 && currentSize + bytes.size > maxBytesPerFile) {
            rotate()
            append(line)
            return
        }
        stream.write(bytes)
        stream.flush()
        currentSize += bytes.size
    }

    fun fileAt(index: Int): File = File(dir, "app-log.$index.txt")

    private fun rotate() {
        currentStream?.close()
        currentStream = null
        fileAt(fileCount - 1).delete()
        for (i in fileCount - 2 downTo 0) {
            val source = fileAt(i)
            if (source.isFile) source.renameTo(fileAt(i + 1))
        }
        currentSize = 0
    }
}
