package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Knobs for [ClHintBar] — every dimension is defaulted, no ambient styling requirement.
 */
data class ClHintBarStyle(
    /** Gap between hints. */
    val gap: Dp = 20.dp,
    /** Gap between a hint's glyphs and its label. */
    val keyGap: Dp = 6.dp,
    val glyphSize: Dp = 20.dp,
    /** Text style for the labels. Defaults to the theme's labelLarge. */
    val textStyle: TextStyle? = null,
    val align: Alignment.Horizontal = Alignment.End,
)
