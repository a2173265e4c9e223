/*
 * Value record of one detected game: its package, title and optional platform and shortcut ids.
 */
package com.k2.consolelauncher.discord.presence

data class DetectedGame(
    val packageName: String,
    val title: String,
    val platformName: String? = null,
    val shortcutId: String? = null,
)
