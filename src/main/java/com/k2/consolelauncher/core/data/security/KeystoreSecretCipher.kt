/*
 * encrypt uses a new cipher each time and returns the IV it picked followed by the ciphertext and
 * its 128-bit tag. decrypt splits the first 12 bytes off as the IV and decrypts the rest. key()
 * loads the AndroidKeyStore on every call and returns the stored key under alias, or generates a
 * 256-bit AES-GCM key there.
 */
package com.k2.consolelauncher.core.data.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES/GCM with a key kept in the AndroidKeyStore under [alias] (created on first use).
 * The IV is written in front of the ciphertext.
 */
class KeystoreSecretCipher(private val alias: String) : SecretCipher {

    override fun encrypt(plain: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key())
        // The IV is taken from the cipher after init, because it is generated then. A 5-byte
        // secret gives 12 + 5 + 16 = 33 bytes.
        return cipher.iv + cipher.doFinal(plain)
    }

    override fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, data, 0, IV_BYTES))
        // With a wrong key or any changed byte, doFinal throws instead of returning data.
        return cipher.doFinal(data, IV_BYTES, data.size - IV_BYTES)
    }

    /**
     * Synchronized so that two first calls on this instance do not both generate a key under
     * alias.
     */
    @Synchronized
    private fun key(): SecretKey {
        val store = KeyStore.getInstance(KEYSTORE).apply { load(null) }
        (store.getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.let { return it.secretKey }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }

    private companion object {
        const val KEYSTORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val TAG_BITS = 128
        const val IV_BYTES = 12
    }
}
