/*
 * Renders the given body composable in place, with no wrapper layout.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable

@Composable
fun AnchoredPane(
    onDismiss: () -> Unit, body: @Composable () -> Unit
) {
    body()
}
