/*
 * Defines a slot whose one composable, render, takes no arguments and returns nothing.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface AccountPanel {
    @Composable
    fun render()
}
