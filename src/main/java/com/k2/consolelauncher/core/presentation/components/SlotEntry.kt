package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.geometry.Rect

/** One theme-slot-tagged element on screen: its slot name, display id and bounds in the window. */
data class SlotEntry(val slot: String, val displayId: Int, val bounds: Rect)
