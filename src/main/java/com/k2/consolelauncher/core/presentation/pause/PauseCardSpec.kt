package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One pause card's appearance: its [weight], whether it is [highlighted], its [minHeight] and its
 * [content].
 */
class PauseCardSpec(
    val weight: Float =
        1f,
    val highlighted: Boolean =
        false,
    val minHeight: Dp =
        0.dp,
    val content: @Composable (Modifier) -> Unit,
)
