package com.k2.consolelauncher.core.presentation.accounts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Opens a sign-in dialog whose dependencies are built first: while [build] runs, the service's
 * logo and a progress indicator show; then [content] gets what was built.
 */
@Composable
fun <T : Any> AccountSignInOpening(
    onDismiss: () -> Unit,
    build: suspend () -> T,
    logo: Painter,
    logoTint: Color,
    content: @Composable (T) -> Unit,
) {
    val built by produceState<T?>(null, build) { value = build() }
    val ready = built
    if (ready != null) {
        content(ready)
    } else {
        AlertDialog(
            onDismissRequest = onDismiss,
            icon = { Icon(logo, contentDescription = null, tint = logoTint) },
            confirmButton = {},
            text = { CircularProgressIndicator() },
        )
    }
}
