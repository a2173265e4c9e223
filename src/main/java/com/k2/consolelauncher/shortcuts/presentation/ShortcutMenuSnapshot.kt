package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata

/**
 * Entities and their metadata delivered together as one value, so a
 * collector can apply both at once.
 */
private data class ShortcutMenuSnapshot(
    val entities: List<ShortcutEntity>,
    val metadataMap: Map<ShortcutId, ShortcutMetadata>,
)
