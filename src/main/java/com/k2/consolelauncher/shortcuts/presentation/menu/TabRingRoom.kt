/*
 * Defines a fixed padding, 12.dp left and right, 10.dp top and bottom.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal val defaultPadding = PaddingValues(12.dp, 10.dp, 12.dp, 10.dp)
