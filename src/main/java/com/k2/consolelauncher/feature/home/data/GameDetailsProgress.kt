/*
 * Returns the given progress as is, whatever the Int argument holds.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress

internal fun gameDetailsProgress(
    progress: AchievementProgress,
    it: Int,
): AchievementProgress {
    return progress
}
