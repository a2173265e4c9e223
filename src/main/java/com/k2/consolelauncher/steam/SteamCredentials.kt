package com.k2.consolelauncher.steam

/**
 * What a later launch needs to authenticate to Steam unattended:
 * the account name and the refresh token.
 */
class SteamCredentials(
    val accountName: String,
    val refreshToken: String,
) {
    /**
     * Equality compares the values, so the same account and token count as one set of credentials.
     */
    override fun equals(other: Any?): Boolean =
        other is SteamCredentials &&
            other.accountName == accountName &&
            other.refreshToken == refreshToken

    /**
     * Uses the same two fields as equals(), keeping hashing consistent with it.
     */
    override fun hashCode(): Int = 31 * accountName.hashCode() + refreshToken.hashCode()

    // Never let a token reach a log line or an exception message.
    override fun toString(): String = "SteamCredentials(redacted)"
}
