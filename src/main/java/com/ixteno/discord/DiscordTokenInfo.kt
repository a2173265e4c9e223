/*
 * Holds the fields of an issued token: access and refresh strings, an Int type code, an expiry
 * count and a scopes string.
 */
package com.ixteno.discord

data class DiscordTokenInfo(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: Int,
    val expiresIn: Int,
    val scopes: String
)
