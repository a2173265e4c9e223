package com.k2.consolelauncher.shortcuts.presentation

/**
 * Show-art-when-game-focused setting: follow the setting, or always show the blurred backdrop
 * on a game-focused output.
 */
enum class FocusedArtStyle { FollowSetting, BlurredBackdrop }
