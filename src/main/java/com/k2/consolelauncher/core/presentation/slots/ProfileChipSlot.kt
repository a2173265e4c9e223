/*
 * Slot that renders a profile chip for a given focus state; isEnabled returns true unless an
 * implementation overrides it.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface ProfileChipSlot {
    @Composable
    fun isEnabled(): kotlin.Boolean = true

    @Composable
    fun render(focused: kotlin.Boolean)
}
