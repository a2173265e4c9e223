package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.k2.consolelauncher.R

/**
 * A running job: [title], a bar for [progress] (0..1; NaN means no value yet and shows a running
 * bar), an optional [message] under it, and Cancel only when [onCancel] is given. Without
 * [onCancel] back and outside taps leave it open.
 */
@Composable
fun ProgressDialog(
    title: String,
    progress: Float,
    message: String? = null,
    onCancel: (() -> Unit)? = null,
) {
    ClAlertDialog(
        onDismiss = onCancel ?: {},
        title = { Text(title) },
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (progress.isNaN()) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                } else {
                    LinearProgressIndicator({ progress.coerceIn(0f, 1f) }, Modifier.fillMaxWidth())
                }
                if (message != null) {
                    Text(message, style = MaterialTheme.typography.bodyMedium)
                }
            }
        },
        dismissButton = onCancel?.let { cancel ->
            { ClDialogButton(stringResource(R.string.cancel), cancel, ClDialogButtonKind.Text) }
        },
        properties = DialogProperties(
            dismissOnBackPress = onCancel != null,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    )
}
