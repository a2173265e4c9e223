package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.graphics.Color

/** Resolved stat box; [valueColor] defaults to the content colour. */
data class ProfileStatSpec(
    val label: String,
    val value: String,
    val container: Color,
    val content: Color,
    val valueColor: Color = content,
)
