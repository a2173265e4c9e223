package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Login info for a Discord account. Every field has a default, so input that
 * omits fields still decodes.
 */
@Serializable
data class DiscordLoginInfo(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val tokenType: Int = 1,
    val expiresIn: Int = 0,
    val scopes: String? = null,
)
