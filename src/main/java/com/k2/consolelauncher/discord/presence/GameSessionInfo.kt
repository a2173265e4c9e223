/*
 * Session details: a name that can be used at once, plus an optional package and shortcut id.
 */
package com.k2.consolelauncher.discord.presence

data class GameSessionInfo(
    val immediateName: String,
    val packageName: String? = null,
    val shortcutId: String? = null,
)
