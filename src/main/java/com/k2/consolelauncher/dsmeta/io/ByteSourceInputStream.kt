/*
 * Adapts a positioned ByteSource into a forward-only InputStream. A mutable cursor starts at 0 and
 * advances with each successful read or skip. Each read is capped by the bytes left, the caller's
 * length and chunkSize, so one call may return fewer bytes than requested.
 */
package com.k2.consolelauncher.dsmeta.io

import java.io.InputStream

/**
 * Sequentially exposes a [ByteSource] as an [InputStream], starting at [position]
 * and reading at most [chunkSize] bytes per call.
 */
internal class ByteSourceInputStream(
    val source: ByteSource,
    val chunkSize: Int = 65536,
) : InputStream() {
    /**
     * Public and mutable, so a caller may set a start offset before reading.
     */
    var position: Long = 0

    /**
     * Goes through the bulk read. Masking with 0xFF maps a byte such as -1 to 255, so only end of
     * stream yields -1.
     */
    override fun read(): Int = ByteArray(1)
        .takeIf { read(it, 0, 1) == 1 }
        ?.get(0)
        ?.toInt()
        ?.and(0xFF)
        ?: -1

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (len == 0) return 0
        // Zero or negative headroom means the cursor is at or past the end, so the read returns
        // -1.
        val headroom: Long = source.size - position
        return when {
            headroom > 0L -> {
                val maxAmount: Long = len.toLong()
                val safeSize = headroom.coerceAtMost(maxAmount)
                val boundSize = chunkSize.toLong()
                // With 100000 bytes left, len 200000 and the default chunk, readSize is 65536.
                val readSize = safeSize.coerceAtMost(boundSize).toInt()

                val readBytes = source.read(position, readSize)

                // A null from the source ends the stream with -1 and leaves position unchanged.
                when {
                    readBytes != null -> {
                        readBytes.copyInto(b, off)
                        position += readSize
                        readSize
                    }

                    else -> -1
                }
            }

            else -> -1
        }
    }

    /**
     * Clamps n to between 0 and the bytes remaining, so a negative n or a cursor past the end
     * skips 0. Position moves by exactly the returned amount.
     */
    override fun skip(n: Long): Long = n.coerceIn(
        minimumValue = 0,
        maximumValue = (source.size - position).coerceAtLeast(0)
    ).also { position += it }
}
