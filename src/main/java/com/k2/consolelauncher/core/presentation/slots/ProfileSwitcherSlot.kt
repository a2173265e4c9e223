/*
 * Slot with two composables, one driven by a visibility flag and one drawn as an overlay, each
 * taking a dismiss callback.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface ProfileSwitcherSlot {
    @Composable
    fun render(visible: kotlin.Boolean, onDismiss: () -> kotlin.Unit)

    @Composable
    fun renderOverlay(onDismiss: () -> kotlin.Unit)
}
