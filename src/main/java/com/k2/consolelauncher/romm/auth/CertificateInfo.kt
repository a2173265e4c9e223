package com.k2.consolelauncher.romm.auth

/** The certificate a RomM server presented. */
data class CertificateInfo(val sha256: String, val subject: String)
