/*
 * Holds one local copy's id, platform, title key and identity for matching.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameIdentity

internal data class LocalCopy(
    val id: String,
    val platform: String,
    val titleKey: String,
    val identity: GameIdentity,
)
