package com.k2.consolelauncher.core.presentation.focus

import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Makes the element a focus target of its own, so the key handlers set on it before this call
 * receive the keys even while no child holds focus.
 */
@Composable
fun Modifier.clKeyTarget(): Modifier = this.focusable()
