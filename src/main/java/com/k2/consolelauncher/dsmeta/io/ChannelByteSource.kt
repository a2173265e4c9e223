/*
 * Reads byte ranges from a FileChannel by absolute offset, so the channel's own position is never
 * moved. It can offer a file descriptor to native code, and closing it also closes an optional
 * owner.
 */
package com.k2.consolelauncher.dsmeta.io

import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

class ChannelByteSource(
    val channel: FileChannel,
    private val fileDescriptor: Int = -1,
    private val owner: Closeable? = null,
) : ByteSource {

    override val size: Long get() = channel.size()

    /**
     * A negative descriptor, which is the default, means no native input is offered.
     */
    override fun nativeInput(): NativeInput? =
        if (fileDescriptor < 0) null else NativeInput.Descriptor(fileDescriptor)

    override fun read(position: Long, count: Int): ByteArray? {
        if (position < 0 || count < 0 || position + count > channel.size())
            return null
        val buffer = ByteBuffer.allocate(count)
        var offset = position
        // A positional read may fill only part of the buffer, so this loops and advances the
        // offset by each count.
        while (buffer.hasRemaining()) {
            val read = channel.read(buffer, offset)
            if (read < 0) return null // unexpected end; treat as a short/invalid read
            offset += read
        }
        return buffer.array()
    }

    override fun close() {
        // The finally block still closes the owner when closing the channel throws.
        try {
            channel.close()
        } finally {
            owner?.close()
        }
    }

    private companion object
}
