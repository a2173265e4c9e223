/*
 * Slot whose composable render takes only a dismiss callback.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface SteamSignInPanel {
    @Composable fun render(onDismiss: () -> kotlin.Unit)
}
