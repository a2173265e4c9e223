package com.k2.consolelauncher.core.presentation.pause

/** Services shown on the pause screen, with their display labels. */
enum class PauseService(val label: String) {
    /**
     * The label is the shown text, so renaming a constant leaves it unchanged.
     */
    RetroAchievements("RetroAchievements"),
    Steam("Steam"),
    Discord("Discord"),
}
