package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.GridSpan

/** Size picker input: the current span, the allowed spans, and the two exits
 *  ([onPick] with the chosen span, [onKeep] without one). */
internal class SizePickerSpec(
    val current: GridSpan,
    val allowed: List<GridSpan>,
    val onPick: (GridSpan) -> Unit,
    val onKeep: () -> Unit,
)
