package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * UI-facing state of a single shortcut.
 * @param id Stable id of the shortcut.
 * @param entity Domain entity.
 * @param title Display title.
 * @param normalizedTitle Normalized form of [title].
 * @param viewType Tile or another view type for the shortcut.
 * @param metadata Extra display data.
 */
data class ShortcutViewState(
    val id: String,
    val entity: ShortcutEntity,
    val title: String,
    val normalizedTitle: String,
    val imageState: ShortcutImageState,
    val badgeState: ShortcutBadgeState?,
    val viewType: ShortcutViewType,
    val metadata: ShortcutDisplayMetadata,
    val suspended: Boolean = false,
    val remote: RemoteBadgeState? = null,
    val coreDownload: Boolean = false,
    val achievements: AchievementProgress? = null,
    val isLaunching: Boolean = false,
)
