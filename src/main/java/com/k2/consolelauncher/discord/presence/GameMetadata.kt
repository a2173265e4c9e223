/*
 * Display data for a game; isGame is nullable and the other extras default to null.
 */
package com.k2.consolelauncher.discord.presence

data class GameMetadata(
    val displayTitle: String,
    val isGame: Boolean?,
    val platformName: String? = null,
    val platformShortName: String? = null,
    val gameImageUrl: String? = null,
)
