package com.k2.consolelauncher.core.presentation.updates

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind

/**
 * Shows the unknown-sources prompt; the settings button and the text share one focus requester.
 * Without [onInstallSettings] the button opens this app's "install unknown apps" settings page.
 */
@Composable
fun UnknownSourcesDialog(
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit,
    onInstallSettings: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val openSettings = onInstallSettings ?: remember(context) { { context.openUnknownAppSourcesSettings() } }
    // runs every time the screen comes back to the foreground
    LifecycleResumeEffect(Unit) {
        // Called on the first resume and again on every later resume while the dialog is shown.
        onOpenSettings()
        // Pausing and disposing need no cleanup.
        onPauseOrDispose { }
    }
    // Remembered so focus survives recomposition of the dialog.
    val underlineFocus = remember { FocusRequester() }

    ClAlertDialog(
        onDismissRequest = onDismiss,
        title = { UnknownSourcesTitle() },
        text = { UnknownSourcesText(underlineFocus) },
        dismissButton = { UnknownSourcesDismissButton(onDismiss) },
        confirmButton = { UnknownSourcesButton(openSettings, underlineFocus) },
    )
}

@Composable
private fun UnknownSourcesTitle() {
    Text(stringResource(R.string.unknown_sources_title))
}

/** The explanation; moves focus to the settings button once shown. */
@Composable
private fun UnknownSourcesText(focusRequester: FocusRequester) {
    Text(stringResource(R.string.unknown_sources_text))
    LaunchedEffect(focusRequester) { runCatching { focusRequester.requestFocus() } }
}

@Composable
private fun UnknownSourcesDismissButton(onDismiss: () -> Unit) {
    ClDialogButton(stringResource(R.string.cancel), onDismiss, kind = ClDialogButtonKind.Text)
}

@Composable
private fun UnknownSourcesButton(onInstallSettings: () -> Unit, focusRequester: FocusRequester) {
    ClDialogButton(stringResource(R.string.unknown_sources_open_settings), onInstallSettings, modifier = Modifier.focusRequester(focusRequester))
}

/** Opens the system page where this app may be allowed to install packages. */
private fun Context.openUnknownAppSourcesSettings() {
    startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName")))
}
