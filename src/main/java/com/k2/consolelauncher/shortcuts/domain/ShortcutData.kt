package com.k2.consolelauncher.shortcuts.domain

/**
 * Separates identity (entity) from metadata
 * and runtime state (runtimeInfo).
 */
data class ShortcutData(
    val entity: ShortcutEntity,
    val metadata: ShortcutMetadata,
    val runtimeInfo: ShortcutRuntimeInfo,
)
