package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * One-shot, dismissable hint. The `hintKey` must uniquely identify which hint this is so
 * [TipStore] can track it independently.
 */
@Composable
fun Tip(
    hintKey: String,
    store: TipStore,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Read once per hintKey; a dismissal made elsewhere shows up only after hintKey changes or the
    // tip is composed again.
    var shown by remember(hintKey) { mutableStateOf(!store.isDismissed(hintKey)) }
    if (!shown) return
    Box(
        modifier.clickable {
            // Saved in the store before hiding, so the hint stays dismissed the next time it is
            // composed.
            store.dismiss(hintKey)
            shown = false
        }
    ) {
        content()
    }
}
