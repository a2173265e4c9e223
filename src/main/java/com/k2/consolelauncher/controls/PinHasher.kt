/*
 * hash draws a fresh 16-byte salt from random, derives a 256-bit PBKDF2-HMAC-SHA256 key, and
 * stores salt, key and round count as lowercase hex in a PinHash. matches decodes that salt and
 * derives again with the stored round count rather than this hasher's, so a hash made with
 * different iterations still checks.
 */
package com.k2.consolelauncher.controls

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** Hashes PINs with PBKDF2-HMAC-SHA256 and a random salt, and checks a PIN against a hash. */
class PinHasher(
    private val iterations: Int = 120_000,
    private val random: SecureRandom = SecureRandom(),
) {
    fun hash(pin: String): PinHash {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        return PinHash(salt.toHex(), derive(pin, salt, iterations).toHex(), iterations)
    }

    fun matches(pin: String, stored: PinHash): Boolean {
        // Two hex characters make one byte, so "0aff" decodes to the bytes 0x0a and 0xff.
        val salt = stored.salt.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val derived = derive(pin, salt, stored.iterations).toHex()
        // The derived and stored hex strings are compared whole with MessageDigest.isEqual. A
        // stored hash of another length simply fails.
        return MessageDigest.isEqual(derived.toByteArray(), stored.hash.toByteArray())
    }

    private fun derive(pin: String, salt: ByteArray, rounds: Int): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(pin.toCharArray(), salt, rounds, 256))
            .encoded

    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
}
