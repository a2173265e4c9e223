/*
 * Slot whose composable render is driven by a single visibility flag.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface UpdatePromptHost {
    @Composable fun render(visible: kotlin.Boolean)
}
