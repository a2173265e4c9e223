/*
 * Holds a RomM API token with its device id, scopes and optional expiry. Equality compares all
 * four fields, as a data class would.
 */
package com.k2.consolelauncher.romm.auth

/** Stored RomM credentials; [toString] leaves the token out. */
data class RommCredentials(
    val token: String,
    val deviceId: String?,
    val scopes: List<String>,
    /** Expiry time, if any. */
    val expiresAt: String?,
) {
    override fun equals(other: Any?): Boolean =
        other is RommCredentials &&
            other.token == token &&
            other.deviceId == deviceId &&
            other.scopes == scopes &&
            other.expiresAt == expiresAt

    /**
     * Hashing the same four values keeps it consistent with equals.
     */
    override fun hashCode(): Int = listOf(token, deviceId, scopes, expiresAt).hashCode()

    override fun toString(): String = "RommCredentials(deviceId=$deviceId, scopes=$scopes, expiresAt=$expiresAt)"
}
