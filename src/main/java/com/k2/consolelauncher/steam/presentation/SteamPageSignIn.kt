package com.k2.consolelauncher.steam.presentation

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.steam.SteamAccountService
import com.k2.consolelauncher.steam.SteamState
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.Companion.fromState
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.Dropped
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.Failed
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.GuardConfirm
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.GuardDevice
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.GuardEmail
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.Offline
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.PasswordForm
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.RateLimited
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState.Starting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Owns Steam sign-in sessions: start a QR sign-in, submit a password login.
 */
class SteamPageSignIn(
    val account: SteamAccountService,
    scope: CoroutineScope,
    private val log: (String) -> Unit = { ClLog.info(LogCategory.Online, "SteamSignIn", it) },
) {
    // Which sign-in track the user picked.
    enum class Mode { Idle, Qr, Form, Submitted }

    private val modeState = MutableStateFlow(Mode.Idle)

    /** In-dialog sign-in state: the link state filtered by the chosen track. */
    val uiState: StateFlow<SteamSignInUiState> =
        account.state
            .combine(modeState) { s, mode ->
                when (mode) {
                    // Until a track is picked the dialog shows Starting, whatever the link state
                    // is.
                    Mode.Idle -> Starting
                    Mode.Qr -> fromState(s)
                    // The form ignores the link state, so leftover states from an earlier session
                    // never show on it.
                    Mode.Form -> PasswordForm(null)
                    // Guard and wrong-password states are mapped here only after a password was
                    // submitted; in QR mode they go through fromState.
                    Mode.Submitted ->
                        when (s) {
                            is SteamState.GuardEmail -> GuardEmail(s.maskedEmail, s.wrongCode)
                            is SteamState.GuardDevice -> GuardDevice(s.wrongCode)
                            SteamState.GuardConfirm -> GuardConfirm
                            SteamState.WrongPassword -> PasswordForm(error = PasswordError.WrongPassword)
                            SteamState.RateLimited -> RateLimited
                            else -> fromState(s)
                        }
                }
            }.onEach { ui ->
                // Log terminal outcomes together with the state that led to them.
                if (ui is Failed || ui is Offline || ui is Dropped) {
                    // The log line reads live values, which may already differ from the pair that
                    // produced ui.
                    log("sign-in ended as $ui, link state ${account.state.value}, mode ${modeState.value}")
                }
            }
            .stateIn(scope, SharingStarted.Eagerly, Starting)

    /** Sign out the previous session and reset the dialog to a fresh sign-in. */
    fun reset() {
        modeState.value = Mode.Idle
        // A live LoggedIn session is kept; any other session is signed out before starting over.
        if (account.state.value != SteamState.LoggedIn) account.signOut()
    }

    /** Back: from a submitted login to the form, otherwise to QR sign-in. */
    fun goBack() {
        if (modeState.value == Mode.Submitted) {
            // Signing out first stops the pending login, so its later state changes cannot reach
            // the form.
            account.signOut()
            modeState.value = Mode.Form
        } else {
            startQrSignIn()
        }
    }

    /** User picked QR sign-in (offered again from the password screen). */
    fun startQrSignIn() {
        modeState.value = Mode.Qr
        account.cancelRetry()
        // Both calls stop automatic reconnects so they cannot replace the sign-in the user just
        // started.
        account.userStopped = true
        // With no stored tokens and no pending password, connecting starts the QR session.
        account.link.connect()
    }

    /** Password login attempt; the result arrives as a state change. */
    fun submitPassword(
        username: String,
        password: CharArray,
    ) {
        account.cancelRetry()
        account.userStopped = true
        // The mode switches only after logOn is issued; a state that arrives in between is mapped
        // as the form.
        account.dropLatched = true
        account.link.loginWithPassword(username, password)
        modeState.value = Mode.Submitted
    }

    /** User chose the password form. */
    fun showForm() {
        if (account.state.value != SteamState.LoggedIn) account.signOut()
        modeState.value = Mode.Form
    }
}
private val placeholder: (Long) -> Any? = { _: Long -> null };
