/*
 * Slot that renders caller content inside a top stack, given whether that stack is slid and
 * whether it is opened.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface PortraitTopStackSlot {
    @Composable
    fun render(slid: kotlin.Boolean, opened: kotlin.Boolean, content: @Composable () -> kotlin.Unit)
}
