/*
 * Serializable Discord login tokens and settings; every field has a default, so partial data still
 * decodes.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class DiscordLoginInfo(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val tokenType: Int = 1,
    val expiresIn: Int = 0,
    val scopes: String? = null,
)
