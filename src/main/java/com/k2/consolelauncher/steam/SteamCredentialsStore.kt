/*
 * Serializes credentials as a version int followed by two modified-UTF-8 strings and encrypts the
 * whole blob. It writes the result to a sibling temp file, then renames that file over the target.
 * load reverses these steps and returns null on any mismatch.
 */
package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.data.security.SecretCipher
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File

/**
 * Keeps [SteamCredentials] in a file encrypted with [SecretCipher].
 *
 * Loading never throws: an unreadable/corrupt/undecryptable file reads as
 * "not linked" and yields null.
 */
class SteamCredentialsStore(
    val file: File,
    private val cipher: SecretCipher,
) {
    /**
     * runCatching turns any failure into null: I/O, decryption, a truncated stream or a bad
     * readUTF; the early returns exit load directly.
     */
    fun load(): SteamCredentials? = runCatching {
        if (!file.isFile) return null
        val bytes = file.readBytes()
        if (bytes.isEmpty()) return null
        DataInputStream(ByteArrayInputStream(cipher.decrypt(bytes))).use { input ->
            if (input.readInt() != FORMAT_VERSION) return null
            SteamCredentials(accountName = input.readUTF(), refreshToken = input.readUTF())
        }
    }.getOrNull()

    fun save(credentials: SteamCredentials) {
        val plain = ByteArrayOutputStream().also { bytes ->
            DataOutputStream(bytes).use { output ->
                output.writeInt(FORMAT_VERSION)
                // writeUTF throws for a string whose encoding exceeds 65535 bytes, so save fails
                // before any file is touched.
                output.writeUTF(credentials.accountName)
                output.writeUTF(credentials.refreshToken)
            }
        }.toByteArray()
        file.parentFile?.mkdirs()
        val temp = File(file.parentFile, "${file.name}.tmp")
        temp.writeBytes(cipher.encrypt(plain))
        if (!temp.renameTo(file)) error("could not replace the credentials file")
    }

    private companion object {
        const val FORMAT_VERSION = 1
    }
}
