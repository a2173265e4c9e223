/*
 * Slot whose composable takes a boolean status callback and returns a no-argument action.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface RetroArchAccess {
    @Composable fun createLauncher(status: (kotlin.Boolean) -> kotlin.Unit): () -> kotlin.Unit
}
