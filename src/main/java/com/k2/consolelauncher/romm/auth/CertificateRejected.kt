package com.k2.consolelauncher.romm.auth

import java.security.cert.CertificateException

/**
 * Thrown when the server's certificate is rejected. [changed] means a *different* certificate was
 * presented against a previously pinned one.
 */
class CertificateRejected(
    val certificate: CertificateInfo,
    val changed: Boolean,
) : CertificateException(
    if (changed) "The server's certificate changed" else "The server's certificate is not trusted",
)
