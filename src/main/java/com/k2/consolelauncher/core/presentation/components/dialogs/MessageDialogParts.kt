package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R

/** The dialog's buttons: OK once the run is complete ([showFooter]), Cancel while it runs. */
@Composable
internal fun MessageDialogButtons(showFooter: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (showFooter) {
        ClDialogButton(text = stringResource(R.string.ok), onClick = onConfirm)
    } else {
        ClDialogButton(text = stringResource(R.string.cancel), onClick = onDismiss, kind = ClDialogButtonKind.Text)
    }
}

/** The messages one per line, each in its type's colour. */
@Composable
internal fun MessageList(messages: List<TextMessage>) {
    Column {
        messages.forEach { message -> Text(text = message.text, color = message.type.color()) }
    }
}
