/*
 * Slot interface that wraps caller-supplied composable content inside its own render.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface LauncherAppHost {
    @Composable
    fun render(content: @Composable () -> kotlin.Unit)
}
