/*
 * Holds one metadata row: common columns every type fills, then type-specific columns that stay
 * null unless the row's type uses them. The mappers store empty collections here as null.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.ShortcutId

data class ShortcutMetadataTable(
    val id: ShortcutId,
    val type: ShortcutMetadataType,
    val titleOverride: String? = null,
    val hidden: Boolean = false,
    val lastPlayed: Long = 0,
    val imageModelKey: String? = null,
    val extras: Map<String, String>? = null,

    val childIds: List<ShortcutId>? = null,
    val preferredPlayer: String? = null,
    val ignoredGames: Map<ShortcutId, String>? = null,
    val uriDataJson: String? = null,
    val retroAchievementId: String? = null,
    val isGameOverride: Boolean? = null,
)
