/*
 * Handler lifecycle: Uninitialized, Running once initialized, Paused by pause().
 */
package com.k2.consolelauncher.retroachievements.domain

enum class RetroAchievementsHandlerState {
    Uninitialized,
    Paused,
    Running,
}
