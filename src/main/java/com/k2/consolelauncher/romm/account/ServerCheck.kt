package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.api.RommVersion
import com.k2.consolelauncher.romm.auth.CertificateInfo

/** Whether the typed address is a RomM server this client can talk to, before anyone signs in. */
sealed interface ServerCheck {

    /**
     * The server answered as RomM with a supported version; the flags tell which sign-in methods
     * to offer.
     */
    data class Ready(
        val version: RommVersion,
        val oidcEnabled: Boolean,
        val passwordLoginDisabled: Boolean,
    ) : ServerCheck

    /** It answers, but not as RomM. */
    data class NotRomm(val message: String) : ServerCheck

    /** The server's version is too old for this client. */
    data class TooOld(val version: RommVersion) : ServerCheck

    /** It answers, but its version can't be read. */
    data class UnreadableVersion(val raw: String) : ServerCheck

    /** The server's certificate is not trusted. */
    data class Untrusted(val certificate: CertificateInfo) : ServerCheck

    /** The address would not answer. Carries the reason. */
    data class Unreachable(val message: String) : ServerCheck

    /** The certificate answering the address is not the one pinned for it. */
    data class CertificateChanged(val certificate: CertificateInfo) : ServerCheck

}
