/*
 * Turns credentials into a versioned binary record, encrypts it with the given cipher and writes
 * it through a temporary file, and load reverses these steps. Both sides use the same field order:
 * version, token, device id, scope count, scopes, expiry. Null optional fields are stored as empty
 * strings and read back as null.
 */
package com.k2.consolelauncher.romm.auth

import com.k2.consolelauncher.core.data.security.SecretCipher

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File

/**
 * Keeps the RomM token on-device, encrypted.
 */
class RommCredentialsStore(
    private val file: File,
    private val cipher: SecretCipher,
) {

    /**
     * Any failure, such as a decryption error or truncated data, yields null instead of an
     * exception.
     */
    fun load(): RommCredentials? = runCatching {
        if (!file.isFile) return@runCatching null
        val bytes = file.readBytes()
        if (bytes.isEmpty()) return@runCatching null
        DataInputStream(ByteArrayInputStream(cipher.decrypt(bytes))).use { input ->
            if (input.readInt() != FORMAT_VERSION) return@use null
            RommCredentials(
                token = input.readUTF(),
                deviceId = input.readUTF().ifEmpty { null },
                scopes = List(input.readInt()) { input.readUTF() },
                expiresAt = input.readUTF().ifEmpty { null },
            )
        }
    }.getOrNull()

    fun save(credentials: RommCredentials) {
        val buffer = ByteArrayOutputStream()
        DataOutputStream(buffer).use { out ->
            out.writeInt(FORMAT_VERSION)
            out.writeUTF(credentials.token)
            out.writeUTF(credentials.deviceId.orEmpty())
            out.writeInt(credentials.scopes.size)
            credentials.scopes.forEach(out::writeUTF)
            out.writeUTF(credentials.expiresAt.orEmpty())
        }

        file.parentFile?.mkdirs()
        val tmp = File(file.parentFile, "${file.name}.tmp")
        tmp.writeBytes(cipher.encrypt(buffer.toByteArray()))
        // Writing to the temporary file first means a failed write never truncates the existing
        // credentials file.
        if (!tmp.renameTo(file)) {
            error("could not replace the credentials file")
        }
    }

    /** Forgets the stored credentials. */
    fun clear() {
        file.delete()
    }

    private companion object {
        /**
         * A stored record with any other version is treated as absent by load.
         */
        const val FORMAT_VERSION = 1
    }
}
