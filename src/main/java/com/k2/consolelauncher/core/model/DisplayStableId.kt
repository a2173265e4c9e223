/*
 * Hashes a string's UTF-8 bytes with the given digest and writes the result as lowercase hex, two
 * characters per byte, high nibble first.
 */
package com.k2.consolelauncher.core.model

import java.security.MessageDigest

val densityRange: IntRange = 72..800

internal fun String.sha256(digest: MessageDigest): String {
    val out = digest.digest(this.toByteArray(Charsets.UTF_8))
    val shower = CharArray(out.size * 2)
    val hexAlphabet = hexDigits
    for (i in out.indices) {
        // Masking with 0xf drops the sign-extension bits that negative bytes carry.
        val value = out[i].toInt()
        val o = i * 2
        shower[o] = hexAlphabet[(value ushr 4) and 0xf]
        shower[o + 1] = hexAlphabet[value and 0xf]
    }
    return String(shower)
}

internal val hexDigits = "0123456789abcdef".toCharArray()
