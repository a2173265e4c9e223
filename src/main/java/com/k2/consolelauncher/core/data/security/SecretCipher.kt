package com.k2.consolelauncher.core.data.security

/** Encrypts small secrets before they are written to disk. */
interface SecretCipher {
    fun encrypt(plain: ByteArray): ByteArray
    fun decrypt(data: ByteArray): ByteArray
}
