/*
 * Drives Steam sign-in in a dialog: it takes a Koin-provided view model, collects its UI state
 * with lifecycle awareness, starts QR sign-in once and calls onDone when the state reaches Done.
 * SteamSignInContent holds no state of its own and draws one body per state inside the alert
 * dialog, so it can be shown with a default actions instance. Cancel and outside dismissal share
 * one path that goes back on the page before calling onDone.
 */
package com.k2.consolelauncher.steam.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.QrCodeReveal
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import org.koin.androidx.compose.koinViewModel

@Composable
fun SteamSignInDialog(onDone: () -> Unit) {
    val vm: SteamSignInViewModel = koinViewModel()
    val state by vm.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, this runs once each time the dialog enters composition, so recompositions do
    // not restart QR sign-in.
    LaunchedEffect(Unit) { vm.page.startQrSignIn() }
    // Keyed on state, this reruns on every state change and only reacts to Done, so the dialog
    // closes itself after a successful login.
    LaunchedEffect(state) { if (state == SteamSignInUiState.Done) onDone() }
    // goBack runs before onDone so the page leaves sign-in before the caller removes the dialog.
    SteamSignInContent(state = state, onDismiss = { vm.page.goBack(); onDone() }, actions = vm.actions)
}

@Composable
fun SteamSignInContent(
    state: SteamSignInUiState,
    onDismiss: () -> Unit,
    actions: SteamSignInActions = SteamSignInActions({}),
) {
    ClAlertDialog(
        onDismissRequest = onDismiss,
        title = { HeaderText(stringResource(R.string.steam_signin_title)) },
        content = {
            when (state) {
                SteamSignInUiState.Starting -> SpinnerLabel(stringResource(R.string.steam_state_connecting))
                SteamSignInUiState.Working -> SpinnerLabel(stringResource(R.string.steam_state_working))
                // Done shows a spinner rather than a result, since the effect above closes the
                // dialog once Done arrives.
                SteamSignInUiState.Done -> SpinnerLabel(stringResource(R.string.steam_state_done))
                SteamSignInUiState.Failed -> Status(stringResource(R.string.steam_error_failed))
                SteamSignInUiState.Dropped -> Status(stringResource(R.string.steam_error_dropped))
                SteamSignInUiState.Offline -> Status(stringResource(R.string.steam_error_offline))
                SteamSignInUiState.RateLimited -> Status(stringResource(R.string.steam_error_rate_limited))
                SteamSignInUiState.GuardConfirm -> Status(stringResource(R.string.steam_guard_confirm))
                is SteamSignInUiState.Qr -> QrCodeReveal(
                    matrix = state.matrix,
                    modifier = Modifier.size(280.dp),
                    size = 280.dp,
                )
                is SteamSignInUiState.GuardDevice -> {
                    // Both guard states reuse the same code field, passing wrongCode so a rejected
                    // code can be shown while the user types another.
                    Status(stringResource(R.string.steam_guard_device))
                    GuardCodeField(state.wrongCode, actions.onSubmitCode)
                }
                is SteamSignInUiState.GuardEmail -> {
                    // With no masked address, a generic message is shown instead of one naming the
                    // email.
                    Status(state.maskedEmail?.let { stringResource(R.string.steam_guard_email, it) }
                        ?: stringResource(R.string.steam_guard_email_unknown))
                    GuardCodeField(state.wrongCode, actions.onSubmitCode)
                }
                is SteamSignInUiState.PasswordForm -> PasswordForm(state.error, actions)
            }
        },
        actions = { ClDialogButton(stringResource(R.string.cancel), onClick = onDismiss) },
    )
}
