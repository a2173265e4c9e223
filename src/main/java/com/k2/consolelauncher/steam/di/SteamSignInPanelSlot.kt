/*
 * Fills the core SteamSignInPanel slot with the Steam sign-in dialog and passes the dismiss
 * callback through unchanged.
 */
package com.k2.consolelauncher.steam.di

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel
import com.k2.consolelauncher.steam.presentation.SteamSignInDialog

/** [SteamSignInPanel] slot impl: the Steam sign-in dialog. */
object SteamSignInPanelSlot : SteamSignInPanel {
    @Composable
    override fun render(onDismiss: () -> Unit) {
        SteamSignInDialog(onDismiss)
    }
}
