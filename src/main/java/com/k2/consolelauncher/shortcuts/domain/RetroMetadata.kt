/*
 * Shortcut metadata for retro entries, adding an optional preferred player and achievement ID.
 */
package com.k2.consolelauncher.shortcuts.domain

data class RetroMetadata(
    override val commonMetadata: CommonMetadata = CommonMetadata(),
    val preferredPlayer: String? = null,
    val retroAchievementId: String? = null,
) : ShortcutMetadata

