/*
 * Holds a platform shortcut's metadata; every field has a default, so PlatformMetadata() gives
 * empty common metadata and no extras.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

data class PlatformMetadata(
    override val commonMetadata: CommonMetadata = CommonMetadata(),
    val preferredPlayer: String? = null,
    val ignoredGamesInfo: Map<ShortcutId, String> = emptyMap(),
    val uriDataJson: String? = null,
) : ShortcutMetadata
