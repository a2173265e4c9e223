/*
 * Shows an OK/Cancel alert whenever the repository's reorderRequests flow holds true.
 * ShowOnHomePromptHost reads that flag and calls promptDialog with the repository's confirm and
 * dismiss handlers, and promptDialog builds a ClAlertDialog from title and message string
 * resources with focus on OK.
 */
@file:JvmName("SwitchToManualOrderDialogKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind

@Composable
fun ShowOnHomePromptHost(repository: HomeShortcutsRepository) {
    // collectAsState recomposes on each new flag value, so the dialog stays shown until the flow
    // emits false.
    if (repository.reorderRequests.collectAsState().value) {
        // Arguments are positional (confirm, dismiss, title, message); passing a title overrides
        // the default title string.
        promptDialog(
            repository::confirmSwitchToManualPrompt,
            repository::dismissSwitchToManualPrompt,
            R.string.switch_to_manual_order_prompt_title,
            R.string.switch_to_manual_order_prompt_message
        )
    }
}
/**
 * Only titleRes has a default, so every caller must supply messageRes.
 */
@Composable
fun promptDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, titleRes: Int = R.string.switch_to_manual_order_title, messageRes: Int) {
    // Remembered so the confirm button and message share one FocusRequester across recompositions
    // instead of getting a new one each time.
    val focusListener: FocusRequester = remember { FocusRequester() }
    // Dismiss requests and the Cancel button both call onDismiss, so they are handled alike.
    ClAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            ClDialogButton(stringResource(R.string.ok), onConfirm, modifier = Modifier.focusRequester(focusListener))
        },
        dismissButton = { ClDialogButton(stringResource(R.string.cancel), onDismiss, ClDialogButtonKind.Text) },
        title = { Text(stringResource(titleRes)) },
        text = {
            Text(stringResource(messageRes))
            // The confirm button takes focus once the message shows.
            LaunchedEffect(Unit) { focusListener.requestFocus() }
        }
    )
}
