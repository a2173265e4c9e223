package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import org.retroachivements.api.data.pojo.user.GetUserProgress

/** A shortcut paired with its RetroAchievements progress. */
data class PlatformAchievementEntry(
    val model: ShortcutData,
    val progress: GetUserProgress.Response.Progress,
)
