package com.k2.consolelauncher.shortcuts.presentation

/**
 * The tabs of a game's menu (SharedScreen.ShortcutMenu); the route carries the tab by its name.
 */
enum class ShortcutMenuTab {
    GameInfo,
    Edit,
    GameRetroAchievements,
    PlatformRetroAchievements,
    PlatformSettings,
    RetroSettings,
    RetroDetails,
    SmartRules,
    PlayerInstall;

    companion object {
        /** Every tab, in menu order. */
        @JvmField
        val allTabs: List<ShortcutMenuTab> = entries.toList()
    }
}
