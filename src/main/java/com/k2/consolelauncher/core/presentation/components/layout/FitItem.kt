package com.k2.consolelauncher.core.presentation.components.layout

import androidx.compose.runtime.Composable

/**
 * One element of a [FitLayout], created through [FitLayoutScope.add].
 */
internal data class FitItem(
    val key: Any,
    val spec: FitSpec,
    val content: @Composable (level: Int) -> Unit,
)
