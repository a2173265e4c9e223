/*
 * Slot whose composable render receives a version string from the caller.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface PlayerInstallPanel {
    @Composable fun render(version: String)
}
