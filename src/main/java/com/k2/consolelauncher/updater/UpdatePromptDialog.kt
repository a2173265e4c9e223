package com.k2.consolelauncher.updater

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.k2.consolelauncher.core.domain.AvailableUpdate
import com.k2.consolelauncher.core.domain.UpdateFailure
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog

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
