/*
 * Serializable holder for an optional RetroAchievements username and API key; both default to
 * null.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class RetroAchievementsLoginInfo(
    val username: String? = null,
    val apiKey: String? = null,
)
