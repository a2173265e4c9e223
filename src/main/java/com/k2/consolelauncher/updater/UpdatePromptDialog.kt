package com.k2.consolelauncher.updater

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.AvailableUpdate
import com.k2.consolelauncher.core.domain.UpdateFailure
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind

/**
 * Prompt surfaces for [UpdatePromptHostImpl]. Stateless: each is
 * parameterised purely by the [UpdaterController] callbacks it is handed; the
 * host owns every flow collect and wires the callbacks.
 */

/** Confirm for an available update. */
@Composable
internal fun showAvailableUpdate(
    update: AvailableUpdate,
    onUpdateNow: () -> Unit,
    onLater: () -> Unit,
    onSkipVersion: () -> Unit,
) {
    // Shared by the primary action and the body.
    val focusRequester = remember { FocusRequester() }
    // Dismissing counts as "later", so tapping outside postpones the prompt rather than skipping
    // the version.
    ClAlertDialog(
        onDismiss = onLater,
        leadingActions = { UpdateAvailableActions(onUpdateNow, focusRequester) },
        secondary = { UpdateLaterSkipButtons(onLater = onLater, onSkipVersion = onSkipVersion) },
        title = { UpdateAvailableTitle() },
        bodyPrimary = { UpdateAvailableBody(update, focusRequester) },
    )
}

/** Failure surface with retry. */
@Composable
internal fun showUpdateFailure(
    failure: UpdateFailure,
    onTryAgain: () -> Unit,
    onClose: () -> Unit,
) {
    // Shared by the primary action and the body.
    val focusRequester = remember { FocusRequester() }
    // Dismissing closes the failure surface without retrying; only the primary action retries.
    ClAlertDialog(
        onDismiss = onClose,
        leadingActions = { UpdateFailureActions(onTryAgain, focusRequester) },
        secondary = { UpdateDialogButtons(onClick = onClose, compact = true) },
        title = { UpdateFailureTitle() },
        bodyPrimary = { UpdateFailureBody(failure, focusRequester) },
    )
}

@Composable
private fun UpdateAvailableActions(onUpdateNow: () -> Unit, focusRequester: FocusRequester) {
    ClDialogButton(stringResource(R.string.update_prompt_update_now), onUpdateNow, modifier = Modifier.focusRequester(focusRequester))
}

@Composable
private fun UpdateLaterSkipButtons(onLater: () -> Unit, onSkipVersion: () -> Unit) {
    ClDialogButton(stringResource(R.string.update_prompt_skip), onSkipVersion, kind = ClDialogButtonKind.Text)
    ClDialogButton(stringResource(R.string.update_prompt_later), onLater, kind = ClDialogButtonKind.Tonal)
}

@Composable
private fun UpdateAvailableTitle() {
    Text(stringResource(R.string.update_prompt_title))
}

/** The tag and the release notes; moves focus to the primary action once shown. */
@Composable
private fun UpdateAvailableBody(update: AvailableUpdate, focusRequester: FocusRequester) {
    Column {
        Text(stringResource(R.string.update_prompt_body, update.tag))
        if (!update.notes.isNullOrBlank()) Text(update.notes)
    }
    LaunchedEffect(focusRequester) { runCatching { focusRequester.requestFocus() } }
}

@Composable
private fun UpdateFailureActions(onTryAgain: () -> Unit, focusRequester: FocusRequester) {
    ClDialogButton(stringResource(R.string.onboarding_update_retry), onTryAgain, modifier = Modifier.focusRequester(focusRequester))
}

/** The close button; [compact] draws it as a text button. */
@Composable
private fun UpdateDialogButtons(onClick: () -> Unit, compact: Boolean) {
    ClDialogButton(stringResource(R.string.close), onClick, kind = if (compact) ClDialogButtonKind.Text else ClDialogButtonKind.Tonal)
}

@Composable
private fun UpdateFailureTitle() {
    Text(stringResource(R.string.onboarding_update_failed))
}

/** The failure's reason; moves focus to the retry action once shown. */
@Composable
private fun UpdateFailureBody(failure: UpdateFailure, focusRequester: FocusRequester) {
    Text(stringResource(R.string.onboarding_update_failed_reason, failure.name))
    LaunchedEffect(focusRequester) { runCatching { focusRequester.requestFocus() } }
}
