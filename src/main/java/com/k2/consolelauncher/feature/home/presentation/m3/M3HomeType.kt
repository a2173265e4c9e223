/*
 * Builds three text styles for the home screen from a single ClLayout. Each style takes both its
 * font size and its line height from one layout text size, so they scale together.
 */
package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.k2.consolelauncher.ui.theme.ClLayout

/** Text styles of the home screen, sized from the [ClLayout] text sizes. */
internal class M3HomeType(layout: ClLayout) {
    /**
     * Normal weight with zero letter spacing, sized from clockText.
     */
    val clockStyle = TextStyle(
        fontSize = layout.clockText.size,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = layout.clockText.lineHeight,
    )
    /** Home stack headline. */
    val titleStyle = TextStyle(
        fontSize = layout.labelText.size,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.1.sp,
        lineHeight = layout.labelText.lineHeight,
    )
    /**
     * Medium weight and the widest tracking of the three, sized from clockSuffixText.
     */
    val clockSmall = TextStyle(
        fontSize = layout.clockSuffixText.size,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp,
        lineHeight = layout.clockSuffixText.lineHeight,
    )
}
