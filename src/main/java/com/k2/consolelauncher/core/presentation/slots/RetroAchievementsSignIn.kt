package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface RetroAchievementsSignIn {
    /**
     * onDismiss tells the caller whether the user signed in (the sign-in dialog's own callback).
     */
    @Composable fun render(onDismiss: (kotlin.Boolean) -> kotlin.Unit)
}
