/*
 * Serves positioned reads from an in-memory byte array, returning copies of the requested ranges
 * and passing the same array to native code.
 */
package com.k2.consolelauncher.dsmeta.io

/**
 * [ByteSource] over an in-memory [ByteArray].
 */
class ArrayByteSource(val data: ByteArray) : ByteSource {
    override val size: Long get() = data.size.toLong()

    override fun nativeInput(): NativeInput = NativeInput.Bytes(data)

    override fun read(position: Long, count: Int): ByteArray? {
        // The sum is computed as a Long, so it cannot overflow. With 10 bytes, read(8, 2) succeeds
        // and read(8, 3) returns null.
        if (position < 0 || count < 0 || position + count > data.size)
            return null
        val start = position.toInt()
        // copyOfRange returns a new array, so callers cannot alter data through the result.
        return data.copyOfRange(start, start + count)
    }
}
