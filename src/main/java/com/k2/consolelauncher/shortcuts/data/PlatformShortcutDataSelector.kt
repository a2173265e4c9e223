package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.PlatformEntity

/**
 * Passes platforms through unchanged; the count never trims or reorders them.
 */
internal class PlatformShortcutDataSelector {
    // The count is ignored; only the platform list is passed on.
    suspend operator fun invoke(
        platforms: List<PlatformEntity>,
        count: Int
    ): List<PlatformEntity> {
        return platforms
    }
}
