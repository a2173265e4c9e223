/*
 * Decides whether a RomM server's TLS certificate is accepted, either by an exact fingerprint
 * match against a stored pin or by the platform's CA store. Every failed check on a leaf that was
 * presented surfaces as CertificateRejected, carrying that leaf's fingerprint and subject. Client
 * checks and the accepted issuer list go to the system trust manager unchanged.
 */
package com.k2.consolelauncher.romm.auth

import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS trust for RomM.
 *
 * - System CAs are used when there is no pin.
 * - With a pin, the leaf certificate is trusted ONLY if its SHA-256 fingerprint matches it.
 * - Once pinned, a *different* certificate is refused as changed.
 */
class PinningTrustManager(
    private val pinnedSha256: String?,
    private val systemTrustManager: X509TrustManager = defaultSystemTrustManager(),
) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        val leaf = chain.firstOrNull() ?: throw CertificateException("The server sent no certificate")
        val presented = sha256(leaf)
        val info = CertificateInfo(sha256 = presented, subject = leaf.subjectX500Principal.name)

        val pin = pinnedSha256
        when {
            pin != null -> {
                // Matching ignores case because the computed fingerprint is uppercase hex. The
                // system CAs are not consulted here, so a self-signed certificate passes whenever
                // it matches the pin.
                if (!presented.equals(pin, ignoreCase = true)) throw CertificateRejected(info, changed = true)
            }

            else -> try {
                systemTrustManager.checkServerTrusted(chain, authType)
            } catch (cause: CertificateException) {
                // initCause keeps the system's own reason for refusing the chain.
                throw CertificateRejected(info, changed = false).apply { initCause(cause) }
            }
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = systemTrustManager.acceptedIssuers

    private companion object {
        /**
         * Hashes the whole DER-encoded leaf, so the 32 digest bytes become 32 uppercase pairs such
         * as "0A:FF:…", 95 characters in all.
         */
        fun sha256(cert: X509Certificate): String =
            MessageDigest.getInstance("SHA-256")
                .digest(cert.encoded)
                .joinToString(separator = ":") { byte -> "%02X".format(byte) }

        fun defaultSystemTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as java.security.KeyStore?)
            return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }
    }
}
