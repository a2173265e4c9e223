/*
 * Shows settings children in one or two columns by delegating measurement to
 * SettingsPageMeasurePolicy. A remembered SplitMemory carries the chosen column split across
 * measure passes. The policy is rebuilt only when column count, gaps or that memory object change.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SettingsPage(
    columnCount: Int,
    modifier: Modifier = Modifier,
    verticalPadding: Dp = 8.dp,
    horizontalPadding: Dp = 24.dp,
    content: @Composable () -> Unit,
) {
    // This is remembered without keys, so one SplitMemory lives for the composable's lifetime and
    // keeps the last split.
    val splitMemory = remember { SplitMemory() }
    val policy =
        remember(columnCount, horizontalPadding, verticalPadding, splitMemory) {
            SettingsPageMeasurePolicy(
                columnCount = columnCount,
                horizontalGap = horizontalPadding,
                verticalGap = verticalPadding,
                memory = splitMemory,
            )
        }
    Layout(
        modifier = modifier,
        measurePolicy = policy,
        content = content,
    )
}
