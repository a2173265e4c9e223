package com.k2.consolelauncher.dsmeta.diorama

import java.security.MessageDigest
import java.util.Locale

/**
 * Content-identity cache key: the first 10 bytes of
 * `SHA-1("<extension>|<size>|<lastModified>")` as hex. An edited or replaced
 * file changes size/mtime and therefore gets a fresh key.
 */
internal object BannerCacheKey {
    fun identity(size: Long, extension: String, lastModified: Long): String {
        // The extension, size and mtime are joined with '|', so fields that sit next to each other
        // cannot run together.
        val full = MessageDigest.getInstance("SHA-1")
            .digest("$extension|$size|$lastModified".toByteArray())
        // Ten bytes give 20 hex characters. Masking with 0xFF keeps negative bytes as two digits,
        // for example -1 becomes "ff".
        return full.take(10).joinToString("") { byte ->
            "%02x".format(Locale.ROOT, byte.toInt() and 0xFF)
        }
    }
}
