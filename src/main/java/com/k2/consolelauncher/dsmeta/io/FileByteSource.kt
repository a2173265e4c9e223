/*
 * Serves positioned reads from a RandomAccessFile by seeking and then reading fully, and closes
 * the file together with the source.
 */
package com.k2.consolelauncher.dsmeta.io

import java.io.RandomAccessFile

class FileByteSource(private val file: RandomAccessFile) : ByteSource {
    override val size: Long
        get() = file.length()

    override fun read(position: Long, count: Int): ByteArray? {
        if (position < 0 || count < 0 || position + count > file.length())
            return null
        val buffer = ByteArray(count)
        // Seek and readFully share the file's single pointer, so the pair must not interleave with
        // other reads on this file.
        file.seek(position)
        // readFully throws EOFException rather than returning fewer bytes if the file ends early.
        file.readFully(buffer)
        return buffer
    }

    override fun close() {
        file.close()
    }
}
