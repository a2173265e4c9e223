/*
 * Keys a local game by identity, platform and title key together.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameIdentity

data class LocalGameKey(
    val identity: GameIdentity,
    val platform: String,
    val titleKey: String,
)
