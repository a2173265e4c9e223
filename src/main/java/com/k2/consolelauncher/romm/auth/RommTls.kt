package com.k2.consolelauncher.romm.auth

/** Finds the [CertificateRejected] in a TLS failure's cause chain, if there is one. */
fun Throwable.certificateRejected(): CertificateRejected? =
    generateSequence(this) { it.cause }.filterIsInstance<CertificateRejected>().firstOrNull()
