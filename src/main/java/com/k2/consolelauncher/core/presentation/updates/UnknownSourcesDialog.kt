package com.k2.consolelauncher.core.presentation.updates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import unnamed.UnderlineFocusState

/**
 * Shows the unknown-sources prompt; both title and confirm share one underline focus state.
 */
@Composable
fun UnknownSourcesDialog(
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit,
    onInstallSettings: () -> Unit = LocalContext.current.let { context ->
        remember(context) { { context.openUnknownAppSourcesSettings() } }
    },
) {
    // runs every time the screen comes back to the foreground
    LifecycleResumeEffect(Unit) {
        // Called on the first resume and again on every later resume while the dialog is shown.
        onOpenSettings()
        // Pausing and disposing need no cleanup.
        onPauseOrDispose { }
    }
    // Remembered so focus survives recomposition of the dialog.
    val underlineFocus = remember { UnderlineFocusState() }

    ClAlertDialog(
        onDismissRequest = onDismiss,
        title = { UnknownSourcesTitle(onInstallSettings, underlineFocus) },
        text = { UnknownSourcesText(openInspireSettings = onDismiss) },
        confirmLabel = { UnknownSourcesConfirmLabel() },
        onConfirm = { UnknownSourcesButton(underlineFocus) },
    )
}
