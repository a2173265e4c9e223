package com.k2.consolelauncher.settings.presentation.customize

/**
 * Detail-screen UI state: which packs are downloading, which slot picker is open,
 * and the nothing-to-apply notice.
 */
internal data class WallpaperDetailState(
    val downloadingPackIds: Set<String> = emptySet(),
    val slotPickerKey: String? = null,
    val nothingToApply: Boolean = false,
)
