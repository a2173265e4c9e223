/*
 * Wraps a settings subpage so its content scrolls vertically, with extra room after the last item.
 * The padding modifier comes after the scroll modifier, so the padding sits inside the scrolling
 * area and moves with the content instead of staying fixed at the edges.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.insetsBounds
import com.k2.consolelauncher.core.presentation.components.SettingsPage
import com.k2.consolelauncher.core.presentation.components.verticalScrollWithClearance
import com.k2.consolelauncher.settings.presentation.settingsScrollClearance

/** A settings subpage with inset-aware page padding; [content] scrolls.
 *
 *  [clearance] is the extra scroll room past the last item, passed to [verticalScrollWithClearance].
 */
@Composable
fun SettingsPane(clearance: Dp = settingsScrollClearance, content: @Composable () -> Unit) {
    // The remembered scroll state keeps the scroll position across recompositions.
    val scroll = rememberScrollState()
    SettingsPage(
        1,
        modifier = Modifier
            .fillMaxWidth()
            .verticalScrollWithClearance(scroll, clearance)
            .padding(insetsBounds(PaddingValues(18.dp, 8.dp, 18.dp, 8.dp))),
        content = content,
    )
}
