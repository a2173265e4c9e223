/*
 * Fixed menu width in dp, kept in one place for reuse.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.ui.unit.dp

/**
 * Shared menu sizing.
 */
object ClMenuDefaults {
    val MenuWidth = 338.dp
}
