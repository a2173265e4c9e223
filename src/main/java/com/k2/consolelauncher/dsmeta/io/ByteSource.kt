package com.k2.consolelauncher.dsmeta.io

import java.io.Closeable

/**
 * Random-access view onto a finite run of bytes, read by position.
 */
interface ByteSource : Closeable {
    val size: Long

    /**
     * Returns exactly [count] bytes starting at [position], or `null` if the request
     * falls outside the source.
     */
    fun read(position: Long, count: Int): ByteArray?

    /** Input for native code, or `null` when this source offers none. */
    public fun nativeInput(): NativeInput? = null

    override fun close() {}
}
