package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import java.security.MessageDigest

/**
 * True for IDs made of `retro_`, an optional '-' and one to ten decimal digits.
 */
internal fun isRetroId(id: String): Boolean {
    if (!id.startsWith("retro_")) return false
    // A '-' at index 6 is skipped so that negative decimal values still match; "retro_-" alone
    // leaves no digits and fails the length check.
    val hexStart = if (id.length > 6 && id[6] == '-') 7 else 6
    val hexLen = id.length - hexStart
    return hexLen in 1..10 && id.substring(hexStart).all { it in '0'..'9' }
}

/** URI of the file whose name sorts first. */
internal fun firstFileUri(files: List<RetroGameFile>): Uri = files.minBy { it.fileName }.uri

// One MessageDigest instance per thread.
private val digestHolder: ThreadLocal<MessageDigest> =
    ThreadLocal.withInitial { MessageDigest.getInstance("SHA-256") }

/** `retro_` followed by the first 8 digest bytes of this string, as lowercase hex. */
internal fun String.toRetroId(): String {
    val digest = digestHolder.get()
    // toByteArray uses UTF-8, so the same string always yields the same ID.
    val hash = digest.digest(toByteArray())
    val chars = CharArray(16)
    for (i in 0 until 8) {
        // Masking with 0xFF turns the signed byte into 0..255 before it is split into two hex
        // digits.
        val v = hash[i].toInt() and 0xFF
        chars[i * 2] = hexDigits[v ushr 4]
        chars[i * 2 + 1] = hexDigits[v and 0x0F]
    }
    return "retro_${String(chars)}"
}

private val hexDigits = "0123456789abcdef".toCharArray()
