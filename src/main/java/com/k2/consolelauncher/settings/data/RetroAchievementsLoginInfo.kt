/*
 * Serializable RetroAchievements credentials, with username and key both defaulting to null.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class RetroAchievementsLoginInfo(
    val username: String? = null,
    val apiKey: String? = null,
)
