package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface RetroAchievementsSignIn {
    /**
     * onJump hands an Int to the caller.
     */
    @Composable fun render(onJump: (kotlin.Int) -> kotlin.Unit)
}
