package com.k2.consolelauncher.rommsettings

import android.text.format.DateUtils
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.ClSecretField
import com.k2.consolelauncher.core.presentation.components.QrCode
import com.k2.consolelauncher.core.presentation.components.RequestInitialFocus
import com.k2.consolelauncher.core.presentation.components.entryReadOnly
import com.k2.consolelauncher.core.presentation.components.keyFocusTraversal
import com.k2.consolelauncher.core.presentation.components.rememberTextEntry
import com.k2.consolelauncher.core.presentation.components.textEntry
import com.k2.consolelauncher.core.presentation.settings.InfoRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.SettingsStatusRow
import com.k2.consolelauncher.core.presentation.settings.settingTarget
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.auth.CertificateInfo
import com.k2.consolelauncher.ui.theme.currentClMotion

// Drops the scheme and everything from the first path slash on, leaving host[:port].
fun hostFromUrl(url: String): String =
    url.substringAfter("://").substringBefore('/')

@Composable
fun SettingRow(labelRes: Int, onActivate: () -> Unit, enabled: Boolean = true, modifier: Modifier = Modifier) {
    SettingsRow(
        label = stringResource(labelRes),
        onCenter = onActivate,
        modifier = modifier,
        value = null,
        isEnabled = enabled
    )
}

@Composable
fun StepBody(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun TitleWithCancel(titleRes: Int, actions: RommActions?) {
    StepTitle(titleRes)
    // A null actions value yields just the title with no cancel row.
    if (actions != null) {
        // Cancel is shown only when actions are supplied, so this title also works in read-only
        // contexts.
        SettingRow(2131888160, actions.cancel)
    }
}

@Composable
fun CertificateChangedStep(certificate: CertificateInfo, actions: RommActions) {
    StepTitle(2131888163)
    StepBody(stringResource(2131888162))
    CertificateFingerprint(certificate)
    ServerRow(actions)
    SettingRow(2131888159, actions.back)
}

@Composable
fun ServerAddressPrompt(previousHost: String, actions: RommActions) {
    StepTitle(2131888169)
    StepBody(stringResource(2131888167, previousHost))
    SettingRow(2131888168, actions.confirmServer)
    SettingRow(2131888159, actions.back)
}

@Composable
fun AccountRow(labelRes: Int, actions: RommActions) {
    val row = RommSettings.Account
    val label = stringResource(labelRes)
    // The Account setting is expected to define a value resource; a null here throws.
    val value = stringResource(row.value!!)
    SettingsRow(
        label = label,
        onCenter = actions.connectAccount,
        modifier = Modifier.settingTarget(row),
        value = value
    )
}

@Composable
fun DeviceCodeStep(step: RommStep.DeviceCode, actions: RommActions) {
    // The QR box holds initial focus so a controller user lands on it first; the code and link
    // below are plain text and never take focus.
    val focusRequester = remember { FocusRequester() }
    var qrFocused by remember { mutableStateOf(false) }
    StepTitle(2131888186)
    StepBody(stringResource(2131888182))
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        val qrDescription = stringResource(2131888251, step.userCode)
        // The QR itself takes focus; a border shows when it has it.
        val focusBorder = if (qrFocused) {
            Modifier.border(3.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.extraLarge)
        } else {
            Modifier
        }
        Box(
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { qrFocused = it.isFocused }
                .focusable()
                .then(focusBorder)
                .padding(8.dp)
                .semantics { contentDescription = qrDescription }
                .testTag("romm-qr")
        ) {
            QrCode(step.verificationUriComplete)
        }
    }
    RequestInitialFocus(focusRequester)
    Text(
        text = step.userCode,
        modifier = Modifier.fillMaxWidth().testTag("romm-code"),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineMedium.copy(letterSpacing = 4.sp)
    )
    Text(
        text = step.verificationUri,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
    StepBody(stringResource(2131888307))
    // Retry is only offered when the step says the failure can be retried; cancel is always
    // present.
    if (step.retryable) {
        SettingRow(2131888303, actions.retry)
    }
    SettingRow(2131888160, actions.cancel)
}

@Composable
fun DeviceEndedStep(step: RommStep.DeviceEnded, actions: RommActions) {
    // The when is exhaustive over DeviceEnd, so adding a reason fails to compile until a title is
    // chosen here.
    StepTitle(
        when (step.reason) {
            DeviceEnd.Denied -> 2131888184
            DeviceEnd.Expired -> 2131888183
            DeviceEnd.Cancelled -> 2131888185
        }
    )
    SettingRow(2131888235, actions.startOver)
    // Start over always shows, retry only when allowed, matching the device-code step.
    if (step.retryable) {
        SettingRow(2131888303, actions.retry)
    }
    SettingRow(2131888160, actions.cancel)
}

@Composable
fun CertificateFingerprint(certificate: CertificateInfo) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = certificate.label,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = certificate.value,
            modifier = Modifier.testTag("romm-fingerprint"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun ServerRow(actions: RommActions) {
    val row = RommSettings.Server
    val label = stringResource(row.label)
    // Same as the account row: the Server setting must define a value resource or this throws.
    val value = stringResource(row.value!!)
    val description = stringResource(2131888219)
    SettingsRow(
        label = label,
        onCenter = actions.changeServer,
        modifier = Modifier.settingTarget(row),
        value = value,
        description = description
    )
}

@Composable
fun StepTitle(titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun PasswordStep(step: RommStep.Password, state: RommUiState, actions: RommActions) {
    val usernameFocus = remember { FocusRequester() }
    val usernameEntry = rememberTextEntry()
    val passwordEntry = rememberTextEntry()
    val focusManager = LocalFocusManager.current
    val busy = step.busy
    // Submit needs a non-blank username but only a non-empty password, so a password of spaces is
    // accepted while a username of spaces is not; it is also blocked while a request is in flight.
    val canSubmit = !busy && !state.username.isBlank() && state.password.isNotEmpty()
    StepTitle(2131888240)
    StepBody(stringResource(2131888238))
    OutlinedTextField(
        value = state.username,
        onValueChange = actions.usernameChanged,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .textEntry(usernameEntry)
            .keyFocusTraversal(focusManager)
            .focusRequester(usernameFocus)
            .testTag("romm-username"),
        enabled = !busy,
        readOnly = entryReadOnly(usernameEntry),
        label = { Text(stringResource(R.string.romm_field_username)) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        singleLine = true,
        shape = MaterialTheme.shapes.large
    )
    val error = step.error
    ClSecretField(
        state.password,
        actions.passwordChanged,
        { Text(stringResource(R.string.romm_field_password)) },
        "romm-password-reveal",
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .textEntry(passwordEntry)
            .keyFocusTraversal(focusManager)
            .testTag("romm-password"),
        !busy,
        entryReadOnly(passwordEntry),
        error != null,
        if (error != null) {
            { Text(stringResource(error.messageRes)) }
        } else {
            null
        },
        keyboardActions = KeyboardActions(onDone = { if (canSubmit) actions.submitPassword() })
    )
    RequestInitialFocus(usernameFocus)
    // The row stays in place while busy but switches label and is disabled through canSubmit, so
    // focus does not jump when the request starts.
    SettingRow(if (busy) 2131888270 else 2131888266, actions.submitPassword, canSubmit)
    SettingRow(2131888159, actions.back)
    SettingRow(2131888160, actions.cancel)
}

@Composable
fun ServerProblemStep(problem: ServerProblem, actions: RommActions) {
    StepTitle(2131888247)
    // NotRomm carries no data, so it is matched as an object rather than by type.
    val message = when (problem) {
        is ServerProblem.TooOld -> stringResource(2131888248, problem.version)
        is ServerProblem.UnreadableVersion -> stringResource(2131888250, problem.source)
        is ServerProblem.Unreachable -> stringResource(2131888249, problem.source)
        ServerProblem.NotRomm -> stringResource(2131888246)
    }
    StepBody(message)
    // This reruns openUrl with the URL already entered, so it acts as a retry of the server check.
    SettingRow(2131888294, actions.openUrl)
    SettingRow(2131888164, actions.back)
    SettingRow(2131888160, actions.cancel)
}

@Composable
fun AccountStatusRow(state: RommAccountState) {
    val row = RommSettings.AccountStatus
    val label = stringResource(row.label)
    val status = stringResource(
        when (state) {
            RommAccountState.NotConnected -> 2131888278
            is RommAccountState.Connected -> 2131888277
            is RommAccountState.NeedsSignIn -> 2131888279
            is RommAccountState.Unreachable -> 2131888281
            is RommAccountState.CertificateChanged -> 2131888276
            is RommAccountState.ServerTooOld -> 2131888280
        }
    )
    // The row's value resource is used as the description, not as the shown status.
    val description = stringResource(row.value!!)
    SettingsStatusRow(
        label,
        status,
        row.key,
        Modifier.settingTarget(row),
        description,
        trailing = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
    )
}

@Composable
fun RommPane(state: RommUiState, actions: RommActions, accountExtras: @Composable () -> Unit) {
    val motion = currentClMotion()
    AnimatedContent(
        targetState = state.step,
        transitionSpec = { clContentTransform(motion) },
        label = "romm-step",
        contentKey = { it::class }
    ) { step ->
        when (step) {
            is RommStep.Url -> UrlStep(state, actions)
            is RommStep.ServerProblem -> ServerProblemStep(step.problem, actions)
            is RommStep.ServerAddressPrompt -> ServerAddressPrompt(step.previousHost, actions)
            is RommStep.CertificateWarning -> CertificateWarning(step.certificate, actions)
            is RommStep.CertificateChanged -> CertificateChangedStep(step.certificate, actions)
            is RommStep.Password -> PasswordStep(step, state, actions)
            is RommStep.DeviceCode -> DeviceCodeStep(step, actions)
            is RommStep.DeviceEnded -> DeviceEndedStep(step, actions)
            is RommStep.Complete -> AccountSection(step.account, actions, accountExtras)
        }
    }
}

@Composable
fun SignOutRow(actions: RommActions) {
    val row = RommSettings.SignOut
    val label = stringResource(row.label)
    val description = stringResource(2131888269)
    SettingsRow(
        label = label,
        onCenter = actions.signOut,
        modifier = Modifier.settingTarget(row),
        description = description
    )
}

@Composable
fun AccountSection(
    account: RommAccountState,
    actions: RommActions,
    accountExtras: @Composable () -> Unit
) {
    when (account) {
        RommAccountState.NotConnected -> {
            StepBody(stringResource(2131888158))
            AccountRow(2131888178, actions)
        }

        is RommAccountState.Connected -> {
            InfoRow(stringResource(2131888265), account.displayName, null)
            InfoRow(stringResource(2131888306), account.handle, null)
            InfoRow(stringResource(2131888304), account.userId, null)
            // Shown relative to now, e.g. "2 hours ago".
            account.connectedAtMillis?.let {
                InfoRow(
                    stringResource(2131888231),
                    DateUtils.getRelativeTimeSpanString(it, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
                        .toString(),
                    null
                )
            }
            // Caller-supplied rows sit between the account details and the sign-out and server
            // rows.
            accountExtras()
            SignOutRow(actions)
            ServerRow(actions)
        }

        is RommAccountState.NeedsSignIn -> {
            StepBody(stringResource(2131888233, hostFromUrl(account.url)))
            AccountRow(2131888267, actions)
            ServerRow(actions)
        }

        is RommAccountState.Unreachable -> {
            StepBody(stringResource(2131888295, hostFromUrl(account.url)))
            // The reason text is shown as given, without a string resource.
            StepBody(account.reason)
            SettingRow(2131888294, actions.retryVersionCheck)
            // Reconnecting is offered alongside retry so the user can sign in again without
            // signing out first.
            AccountRow(2131888302, actions)
            SignOutRow(actions)
        }

        is RommAccountState.CertificateChanged -> {
            // Unlike the certificate-changed step, there is no trust or back row here; the only
            // way forward is changing the server.
            StepTitle(2131888163)
            StepBody(stringResource(2131888161, hostFromUrl(account.url)))
            CertificateFingerprint(account.certificate)
            ServerRow(actions)
        }

        is RommAccountState.ServerTooOld -> {
            StepBody(stringResource(2131888290, hostFromUrl(account.url), account.version))
            SettingRow(2131888294, actions.retryVersionCheck)
            SignOutRow(actions)
        }
    }
}

@Composable
fun CertificateWarning(certificate: CertificateInfo, actions: RommActions) {
    StepTitle(2131888293)
    StepBody(stringResource(2131888292))
    CertificateFingerprint(certificate)
    SettingRow(2131888291, actions.trustCertificate)
    SettingRow(2131888159, actions.back)
}

@Composable
fun UrlStep(state: RommUiState, actions: RommActions) {
    val urlFocus = remember { FocusRequester() }
    val urlEntry = rememberTextEntry()
    val focusManager = LocalFocusManager.current
    StepTitle(2131888301)
    StepBody(stringResource(2131888299))
    // The error is read once so the supporting text and isError always agree.
    val urlError = state.urlError
    OutlinedTextField(
        value = state.url,
        onValueChange = actions.urlChanged,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .textEntry(urlEntry)
            .keyFocusTraversal(focusManager)
            .focusRequester(urlFocus)
            .testTag("romm-url"),
        readOnly = entryReadOnly(urlEntry),
        label = { Text(stringResource(R.string.romm_field_url)) },
        supportingText = if (urlError != null) {
            { Text(stringResource(urlError.messageRes)) }
        } else {
            null
        },
        isError = urlError != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(onGo = { actions.openUrl() }),
        singleLine = true,
        shape = MaterialTheme.shapes.large
    )
    // Focus is requested after the field is composed so the requester is already attached.
    RequestInitialFocus(urlFocus)
    SettingRow(2131888180, actions.openUrl)
    SettingRow(2131888160, actions.cancel)
}
