package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The session token RomM answers a password grant with. */
@Serializable
data class JwtPair(
    @SerialName("access_token") val accessToken: String,
) {
    // The token is left out so it never shows up in logs.
    override fun toString(): String = "JwtPair"
}
