package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Per-screen background specs. Every slot is optional and defaults to null.
 */
@Serializable
data class BackgroundTokens(
    val home: BackgroundSpec? = null,
    val top: BackgroundSpec? = null,
    val drawer: BackgroundSpec? = null,
    val folder: BackgroundSpec? = null,
    val settings: BackgroundSpec? = null,
    val pause: BackgroundSpec? = null,
    val lounge: BackgroundSpec? = null,
    val onboarding: BackgroundSpec? = null
) {
    /** Returns the spec stored for [screen], or null if that slot is unset. */
    fun forScreen(screen: BackgroundScreen): BackgroundSpec? = when (screen) {
        // The when is exhaustive with no else branch, so adding a BackgroundScreen value fails
        // compilation here until a matching slot is mapped.
        BackgroundScreen.Home -> home
        // Each screen maps only to its own slot; an unset slot yields null rather than falling
        // back to home.
        BackgroundScreen.Top -> top
        BackgroundScreen.Drawer -> drawer
        BackgroundScreen.Folder -> folder
        BackgroundScreen.Settings -> settings
        BackgroundScreen.Pause -> pause
        BackgroundScreen.Lounge -> lounge
        BackgroundScreen.Onboarding -> onboarding
    }
}
