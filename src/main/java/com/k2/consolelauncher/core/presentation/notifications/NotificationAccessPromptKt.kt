/*
 * Turns the prompt's current step into UI and ties the prompt object to the screen's lifecycle.
 * The Disclosure step shows an alert whose continue button opens settings, while its dismiss
 * button and outside dismissal both call onDismiss. The RestrictedHelp step hands off to
 * showRestrictedSettingsHelp. rememberAccessPrompt keeps one prompt per gateway and re-checks its
 * step on resume.
 */
package com.k2.consolelauncher.core.presentation.notifications

import android.os.Build
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.observeLifecycle
import com.k2.consolelauncher.core.presentation.access.showRestrictedSettingsHelp
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog

@Composable
fun AccessPrompt(
    step: AccessStep,
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit,
    onDone: () -> Unit,
) {
    when (step) {
        AccessStep.Disclosure -> {
            // The requester is remembered so it survives recomposition while the dialog stays up.
            // It is attached to the continue button.
            val focusRequester = remember { FocusRequester() }
            ClAlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(
                        onClick = onOpenSettings,
                        modifier = Modifier.focusRequester(focusRequester),
                    ) {
                        Text(stringResource(R.string.notification_access_continue))
                    }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(R.string.notification_access_dismiss))
                    }
                },
                icon = { Icon(Icons.Filled.Notifications, contentDescription = null) },
                title = { Text(stringResource(R.string.notification_access_title)) },
                text = { Text(stringResource(R.string.notification_access_body)) },
            )
        }
        AccessStep.RestrictedHelp -> {
            val title = stringResource(2131887354)
            val actionLabel = stringResource(2131887352)
            // The three callbacks pass through unchanged, and the second looked-up label is passed
            // as dismissLabel.
            showRestrictedSettingsHelp(
                stringResource(2131887353),
                onOpenSettings,
                onDone,
                onDismiss,
                title = title,
                dismissLabel = actionLabel,
            )
        }
    }
}

@Composable
fun rememberAccessPrompt(gateway: NotificationsGateway): NotificationAccessPrompt {
    val sdk = Build.VERSION.SDK_INT
    // The prompt is keyed on gateway and sdk, so a new gateway builds a fresh prompt whose step
    // stays null until updateStep next runs.
    val prompt = remember(gateway, sdk) { NotificationAccessPrompt(gateway, sdk) }
    // Access is re-read on each ON_RESUME, including when the user comes back from the settings
    // screen the prompt opened.
    observeLifecycle(Lifecycle.Event.ON_RESUME) { prompt.updateStep() }
    return prompt
}
