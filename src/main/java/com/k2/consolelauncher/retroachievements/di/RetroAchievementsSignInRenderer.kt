/*
 * Fills the sign-in slot by drawing the sign-in dialog and handing it the dismiss callback
 * unchanged.
 */
package com.k2.consolelauncher.retroachievements.di

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.slots.RetroAchievementsSignIn
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInDialog

/** Presentation-layer renderer adapter for the RetroAchievements sign-in dialog. */
internal class RetroAchievementsSignInRenderer : RetroAchievementsSignIn {
    @Composable
    override fun render(onDismiss: (Boolean) -> Unit) {
        RetroAchievementsSignInDialog(onDismiss)
    }

    companion object {
        /**
         * The module's single definition returns this object, so each lookup of the slot gets the
         * same renderer.
         */
        val instance = RetroAchievementsSignInRenderer()
    }
}
