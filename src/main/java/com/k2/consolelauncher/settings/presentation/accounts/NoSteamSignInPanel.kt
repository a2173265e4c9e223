package com.k2.consolelauncher.settings.presentation.accounts

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel

/** Default Steam sign-in panel that renders nothing. */
internal object NoSteamSignInPanel : SteamSignInPanel {
    /**
     * Draws nothing and ignores onSignIn, so the Steam slot stays empty unless another panel is
     * passed.
     */
    @Composable override fun render(onSignIn: () -> Unit) = Unit
}
