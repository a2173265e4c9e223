package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.Alignment

/**
 * What [hintsThatFit] and the hint bar layout need of the shown hints: their widths and priorities
 * (same indices), the gap between them and the row height in px, and where the row sits.
 */
class HintFit(
    @JvmField val widths: List<Int>,
    @JvmField val priorities: List<Int>,
    @JvmField val gap: Int,
    @JvmField val rowHeight: Int,
    @JvmField val align: Alignment.Horizontal,
)
