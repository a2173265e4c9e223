/*
 * Turns a server URL into a 12-hex-character SHA-256 key, ignoring case, surrounding spaces and
 * trailing slashes.
 */
package com.k2.consolelauncher.romm.library

import java.security.MessageDigest

object RommServerIds {
    fun hashServerId(serverUrl: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(
            serverUrl.trim().trimEnd('/').lowercase().toByteArray(),
        )
        return digest.joinToString("") { "%02x".format(it) }.take(12)
    }
}
