package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

/**
 * One pause card's appearance: its [scale], whether it is [highlighted], its [elevation] and its
 * [shape].
 */
class PauseCardSpec(
    val scale: Float =
        1f,
    val highlighted: Boolean =
        false,
    val elevation: Dp =
        0.dp,
    val shape: Function3,
)
