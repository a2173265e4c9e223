/*
 * Holds background, module and accent colours; the accent defaults to the module colour.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.Color

class QrColors(
    val primaryColor: Color,
    val secondaryColor: Color,
    val tertiaryColor: Color = secondaryColor,
)
