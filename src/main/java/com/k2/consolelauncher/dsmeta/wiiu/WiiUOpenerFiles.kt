/*
 * Serves Wii U title files through a caller-supplied opener, prefixing each name with "../". Each
 * call opens its own source and closes it with use, and failures from the opener or the source
 * become null.
 */
package com.k2.consolelauncher.dsmeta.wiiu

import com.k2.consolelauncher.dsmeta.io.ByteSource

/** Title files opened through [opener]; every name is looked up as `"../" + name`. */
class WiiUOpenerFiles(
    private val opener: (String) -> ByteSource?,
) : WiiUTitleFiles {
    override fun read(
        name: String,
        maxBytes: Int,
    ): ByteArray? {
        val source =
            try {
                opener("../$name")
            } catch (e: Exception) {
                null
            } ?: return null
        return try {
            // The size is checked before reading, so a 2 MB source with maxBytes of 1 MB is closed
            // unread and gives null.
            source.use { if (it.size <= maxBytes) it.read(0, it.size.toInt()) else null }
        } catch (e: Exception) {
            null
        }
    }

    override fun size(name: String): Long? {
        val source =
            try {
                opener("../$name")
            } catch (e: Exception) {
                null
            } ?: return null
        return try {
            // The source is opened only to get its size, then closed right away.
            source.use { it.size }
        } catch (e: Exception) {
            null
        }
    }
}
