package com.k2.consolelauncher.core.model

/** Within-game progress: [value] out of [target]. */
data class AchievementProgress(
    val value: Int,
    val target: Int,
)
