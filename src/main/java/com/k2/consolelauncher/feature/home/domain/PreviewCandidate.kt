package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/** A row used when ranking preview candidates. */
data class PreviewCandidate(
    val entity: ShortcutEntity,
    val mediaTypes: Int,
    val lastPlayedMs: Long,
    val title: String,
)
