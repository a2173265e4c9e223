/*
 * Lays out one setting row. With no end slot the head sits alone in a Box. Otherwise both slots go
 * to SettingRowMeasurePolicy, which places them side by side or stacks them. The policy finds its
 * children by the layoutId strings "head" and "end", so these tags must match the ones it looks
 * up.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

@Composable
fun SettingRowLayout(
    spacing: Dp,
    modifier: Modifier,
    head: @Composable () -> Unit,
    end: (@Composable RowScope.() -> Unit)?,
    stackWhenNarrow: Boolean = true,
) {
    // With no end content there is nothing to arrange, so the custom measure policy is skipped.
    if (end == null) {
        Box(modifier = modifier) {
            head()
        }
        return
    }

    Layout(
        modifier = modifier,
        measurePolicy = remember(spacing, stackWhenNarrow) {
            SettingRowMeasurePolicy(stackWhenNarrow = stackWhenNarrow, spacing = spacing)
        },
        content = {
            Box(Modifier.layoutId("head")) { head() }
            Row(
                modifier = Modifier
                    .layoutId("end")
                    .testTag("setting-row-end"),
                verticalAlignment = Alignment.CenterVertically,
            ) { end() }
        },
    )
}
