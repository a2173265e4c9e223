/*
 * Keeps one RommUiState flow whose step field tells the pane which sign-in screen to show, and
 * moves that step in answer to the pane's calls and to results from RommAccount. An address typed
 * through onUrlChange is parsed in submitUrl. The check method then runs account.connect and, when
 * the server is ready, starts a separate collector of account.observeConnection that maps each
 * device-flow state to a step. The private fields serverUrl, username and email carry the chosen
 * address and the pinned certificate's sha256 and subject across calls, so trustCertificate,
 * confirmCleartext and retryDeviceFlow can rerun check. Before it starts, check cancels both
 * running jobs through cancelJobs.
 */
package com.k2.consolelauncher.rommsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.presentation.components.QrMatrix
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.ServerCheck
import com.k2.consolelauncher.romm.account.SignInOutcome
import com.k2.consolelauncher.romm.api.DeviceFlowState
import com.k2.consolelauncher.romm.api.RommFailure
import com.k2.consolelauncher.romm.api.RommServerUrl
import io.ktor.http.hostWithPort
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the RomM sign-in: the server check ([check]), the device-code flow
 * and the password sign-in ([submitPassword]), all through [RommAccount].
 */
class RommSignInViewModel(private val account: RommAccount) : ViewModel() {
    private val uiState = MutableStateFlow(
        RommUiState(
            account = account.state.value,
            url = account.getServerRecord()?.url ?: "https://",
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Job of the running connect call. Each check replaces it, and cancelJobs and resetToStatus
     * set it back to null.
     */
    private var checkJob: Job? = null
    /**
     * Collector of device-flow states. It is launched in viewModelScope rather than inside
     * checkJob, so cancelling checkJob does not stop it; cancelJobs and usePassword cancel it
     * directly.
     */
    private var deviceFlowJob: Job? = null
    /**
     * Last address accepted by submitUrl. confirmCleartext, trustCertificate, retryDeviceFlow and
     * submitPassword() do nothing while it is null.
     */
    private var serverUrl: RommServerUrl? = null
    /**
     * Passed to connect, observeConnection, register and signInWithCredentials. trustCertificate
     * stores the certificate's sha256 here, while submitUrl and resetToStatus clear it.
     */
    private var username: String? = null
    private var email: String? = null
    /**
     * Set on each Ready check to the inverse of passwordLoginDisabled, then copied into DeviceCode
     * and DeviceEnded steps as passwordAllowed.
     */
    private var deviceFlowEnabled: Boolean = true
    private var pendingPassword: String? = null

    init {
        viewModelScope.launch {
            // Copies each change of account.state into uiState for as long as viewModelScope is
            // active, so the account field always follows the account.
            account.state.collect { state -> uiState.update { it.copy(account = state) } }
        }
    }

    override fun onCleared() {
        cancelJobs()
    }

    fun check(url: RommServerUrl) {
        cancelJobs()
        // The Checking step appears at once, before connect returns.
        uiState.update { it.copy(step = RommStep.Checking) }
        checkJob = viewModelScope.launch {
            when (val check = account.connect(url, username)) {
                is ServerCheck.Ready -> {
                    // For example, a server reporting passwordLoginDisabled = true gives false
                    // here, so the later device steps carry passwordAllowed = false.
                    deviceFlowEnabled = !check.passwordLoginDisabled
                    // Stops any collector still running from an earlier check, so only one writes
                    // steps.
                    deviceFlowJob?.cancel()
                    // Runs in the view model's scope, not as a child of the check job.
                    deviceFlowJob = viewModelScope.launch {
                        // Each emitted state replaces the step. Every Waiting emission rebuilds
                        // the QR matrix from its verificationUrl.
                        account.observeConnection(url, username).collect { flow ->
                            when (flow) {
                                is DeviceFlowState.Waiting -> uiState.update {
                                    it.copy(step = RommStep.DeviceCode(
                                        userCode = flow.userCode,
                                        verificationUrl = flow.verificationUrl,
                                        qr = QrMatrix.encode(flow.verificationUrl),
                                        passwordAllowed = deviceFlowEnabled,
                                    ))
                                }

                                is DeviceFlowState.Approved -> {
                                    // Finishing is shown while register runs with the approved
                                    // token. SignedIn returns to Status with the form cleared.
                                    // WrongPassword and Failed both end the flow as Failed.
                                    uiState.update { it.copy(step = RommStep.Finishing) }
                                    when (val outcome = account.register(url, username, email, flow.token)) {
                                        SignInOutcome.SignedIn -> resetToStatus()
                                        SignInOutcome.WrongPassword -> setDeviceEnded(DeviceEnd.Failed)
                                        is SignInOutcome.Failed -> setDeviceEnded(DeviceEnd.Failed)
                                    }
                                }

                                // Denied and Expired end the flow with their own reason, so the
                                // ended step can tell them apart from Failed.
                                DeviceFlowState.Denied ->
                                    setDeviceEnded(DeviceEnd.Denied)

                                DeviceFlowState.Expired ->
                                    setDeviceEnded(DeviceEnd.Expired)

                                is DeviceFlowState.Failed -> when (val failure = flow.failure) {
                                    is RommFailure.Certificate -> uiState.update {
                                        // A certificate failure during polling reuses the
                                        // certificate steps from the first check. A changed
                                        // certificate selects CertificateChanged; otherwise
                                        // TrustCertificate is shown.
                                        it.copy(step = if (failure.changed) RommStep.CertificateChanged(failure.certificate)
                                        else RommStep.TrustCertificate(failure.certificate))
                                    }

                                    is RommFailure.Network -> showProblem(ServerProblem.Unreachable(failure.message))

                                    else ->
                                        setDeviceEnded(DeviceEnd.Failed)
                                }
                            }
                        }
                    }
                }

                is ServerCheck.Untrusted -> uiState.update {
                    // trustCertificate later reads this certificate back from the step, so the
                    // step must stay TrustCertificate until the user confirms.
                    it.copy(step = RommStep.TrustCertificate(check.certificate))
                }

                is ServerCheck.CertificateChanged -> uiState.update {
                    it.copy(step = RommStep.CertificateChanged(check.certificate))
                }

                is ServerCheck.Unreachable -> showProblem(ServerProblem.Unreachable(check.message))
                // No RomM at this address.
                is ServerCheck.NotRomm -> showProblem(ServerProblem.NotRomm)
                // The server's version is below the minimum.
                is ServerCheck.TooOld -> showProblem(ServerProblem.TooOld(check.version.toString()))
                is ServerCheck.UnreadableVersion -> showProblem(ServerProblem.UnreadableVersion(check.raw))
            }
        }
    }
    /**
     * Pairs the end reason with the deviceFlowEnabled value from the last Ready check.
     */
    fun setDeviceEnded(end: DeviceEnd) =
        uiState.update { it.copy(step = RommStep.DeviceEnded(end, deviceFlowEnabled)) }

    fun showProblem(problem: ServerProblem) =
        uiState.update { it.copy(step = RommStep.Problem(problem)) }

    /**
     * Both references are set to null after cancelling, so later code sees no job rather than a
     * cancelled one.
     */
    private fun cancelJobs() {
        checkJob?.cancel()
        deviceFlowJob?.cancel()
        checkJob = null
        deviceFlowJob = null
    }

    fun forgetServer() {
        viewModelScope.launch {
            account.setAutoSync(true)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            account.refresh()
        }
    }

    fun signOut() {
        viewModelScope.launch {
            account.setAutoSync(false)
        }
    }

    fun submitPassword(url: RommServerUrl, state: RommUiState) {
        viewModelScope.launch {
            // The typed username is trimmed, but the password is sent exactly as entered. The
            // stored username and email are passed alongside the typed credentials.
            when (val outcome = account.signInWithCredentials(url, username, email, state.username.trim(), state.password)) {
                SignInOutcome.SignedIn -> resetToStatus()
                // Both failures rebuild the Password step with only the error set. The typed
                // username and password stay in uiState for another attempt.
                SignInOutcome.WrongPassword -> uiState.update {
                    it.copy(step = RommStep.Password(error = PasswordError.Wrong))
                }

                is SignInOutcome.Failed -> uiState.update {
                    it.copy(step = RommStep.Password(error = PasswordError.Failed))
                }
            }
        }
    }

    // The steps' actions (RommActions.of), written from their callers: the pane's rows and fields.

    /** Opens the server-address step. */
    fun startConnect() = backToUrl()

    /**
     * Any edit clears the previous urlError.
     */
    fun onUrlChange(url: String) = uiState.update { it.copy(url = url, urlError = null) }

    /** Checks the typed address; plain http asks first. */
    fun submitUrl() {
        val typed = uiState.value.url.trim()
        val url = RommServerUrl.parseOrNull(typed)
        if (url == null) {
            val error = when {
                typed.isEmpty() || typed == "https://" || typed == "http://" -> UrlError.Empty
                "://" !in typed -> UrlError.NoScheme
                else -> UrlError.Invalid
            }
            uiState.update { it.copy(urlError = error) }
            return
        }
        serverUrl = url
        // A new address drops the pin trusted for the previous one.
        username = null
        email = null
        // A plain http address stops at a warning step that shows host and port. confirmCleartext
        // then runs check with the stored serverUrl.
        if (url.base.protocol.name == "http") {
            uiState.update { it.copy(step = RommStep.CleartextWarning(url.base.hostWithPort)) }
        } else {
            check(url)
        }
    }

    fun confirmCleartext() {
        serverUrl?.let(::check)
    }

    /** Pins the certificate shown on the trust step and checks the server again with it. */
    fun trustCertificate() {
        // This returns early unless the current step is TrustCertificate, so a CertificateChanged
        // step cannot be confirmed through this call.
        val certificate = (uiState.value.step as? RommStep.TrustCertificate)?.certificate ?: return
        username = certificate.sha256
        email = certificate.subject
        serverUrl?.let(::check)
    }

    fun retryDeviceFlow() {
        serverUrl?.let(::check)
    }

    fun usePassword() {
        // Only the device-flow collector is cancelled; checkJob is left as it is.
        deviceFlowJob?.cancel()
        uiState.update { it.copy(step = RommStep.Password()) }
    }

    fun onUsernameChange(value: String) = uiState.update { it.copy(username = value) }

    fun onPasswordChange(value: String) = uiState.update { it.copy(password = value) }

    fun submitPassword() {
        val url = serverUrl ?: return
        // The busy step is written first, so the snapshot passed on already holds it along with
        // the latest typed fields.
        uiState.update { it.copy(step = RommStep.Password(busy = true)) }
        submitPassword(url, uiState.value)
    }

    fun cancel() {
        cancelJobs()
        // resetToStatus does not cancel jobs itself, so cancel does that first.
        resetToStatus()
    }

    fun backToUrl() {
        cancelJobs()
        // The typed url is kept, so the address step shows the last entry again.
        uiState.update { it.copy(step = RommStep.EnterUrl, urlError = null) }
    }

    /**
     * Of the private fields, only the three set here are reset. serverUrl, email and
     * deviceFlowEnabled keep their values, while the form's username and password are emptied.
     */
    private fun resetToStatus() {
        checkJob = null
        deviceFlowJob = null
        username = null
        uiState.update { it.copy(step = RommStep.Status, username = "", password = "") }
    }
}
