/*
 * Slot whose composable render receives a dismiss callback from the caller.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface PauseMenuHost {
    @Composable fun render(onDismiss: () -> kotlin.Unit)
}
