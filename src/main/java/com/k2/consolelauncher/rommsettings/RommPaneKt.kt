package com.k2.consolelauncher.rommsettings

import android.text.format.DateUtils
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.res.painterResource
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
import com.k2.consolelauncher.core.presentation.components.QrCodeReveal
import com.k2.consolelauncher.core.presentation.settings.SettingsAccountBadge
import com.k2.consolelauncher.core.presentation.settings.SettingsInfoRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.auth.CertificateInfo
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion

// Drops the scheme and everything from the first path slash on, leaving host[:port].
fun hostFromUrl(url: String): String =
    url.substringAfter("://").substringBefore('/')

@Composable
fun SettingRow(labelRes: Int, onActivate: () -> Unit, enabled: Boolean = true, modifier: Modifier = Modifier) {
    SettingsRow(
        title = stringResource(labelRes),
        onClick = onActivate,
        modifier = modifier,
        enabled = enabled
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
fun navigationActions(titleRes: Int, actions: RommActions?) {
    StepTitle(titleRes)
    // A null actions value yields just the title with no cancel row.
    if (actions != null) {
        // Cancel is shown only when actions are supplied, so this title also works in read-only
        // contexts.
        SettingRow(2131888160, actions.cancel)
    }
}

@Composable
fun certificateDetails(certificate: CertificateInfo, actions: RommActions) {
    StepTitle(2131888163)
    StepBody(stringResource(2131888162))
    certificateSection(certificate)
    ServerRow(actions)
    SettingRow(2131888159, actions.backToUrl)
}

@Composable
fun serverAddressPrompt(host: String, actions: RommActions) {
    StepTitle(2131888169)
    StepBody(stringResource(2131888167, host))
    SettingRow(2131888168, actions.confirmCleartext)
    SettingRow(2131888159, actions.backToUrl)
}

@Composable
fun AccountRow(labelRes: Int, actions: RommActions) {
    val row = RommSettings.connect
    val label = stringResource(labelRes)
    // The connect setting is expected to define a description resource; a null here throws.
    val value = stringResource(row.description!!)
    SettingsRow(
        title = label,
        onClick = actions.startConnect,
        modifier = Modifier.searchTarget(row),
        description = value
    )
}

@Composable
fun deviceCodeStep(step: RommStep.DeviceCode, actions: RommActions) {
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
            QrCodeReveal(step.qr)
        }
    }
    LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
    Text(
        text = step.userCode,
        modifier = Modifier.fillMaxWidth().testTag("romm-code"),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineMedium.copy(letterSpacing = 4.sp)
    )
    Text(
        text = step.verificationUrl,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
    StepBody(stringResource(2131888307))
    // The password route is offered only when the server allows it; cancel is always present.
    if (step.passwordAllowed) {
        SettingRow(2131888240, actions.usePassword)
    }
    SettingRow(2131888160, actions.cancel)
}

@Composable
fun deviceEndedStep(step: RommStep.DeviceEnded, actions: RommActions) {
    // The when is exhaustive over DeviceEnd, so adding a reason fails to compile until a title is
    // chosen here.
    StepTitle(
        when (step.reason) {
            DeviceEnd.Denied -> 2131888184
            DeviceEnd.Expired -> 2131888183
            DeviceEnd.Failed -> 2131888185
        }
    )
    SettingRow(2131888235, actions.backToUrl)
    SettingRow(2131888303, actions.retryDeviceFlow)
    // The password route shows only when allowed, matching the device-code step.
    if (step.passwordAllowed) {
        SettingRow(2131888240, actions.usePassword)
    }
    SettingRow(2131888160, actions.cancel)
}

@Composable
fun certificateSection(certificate: CertificateInfo) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = certificate.subject,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = certificate.sha256,
            modifier = Modifier.testTag("romm-fingerprint"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun ServerRow(actions: RommActions) {
    val row = RommSettings.forget
    val label = stringResource(row.title)
    val description = stringResource(2131888219)
    SettingsRow(
        title = label,
        onClick = actions.forgetServer,
        modifier = Modifier.searchTarget(row),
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
fun passwordStep(step: RommStep.Password, state: RommUiState, actions: RommActions) {
    val usernameFocus = remember { FocusRequester() }
    val busy = step.busy
    // Submit needs a non-blank username but only a non-empty password, so a password of spaces is
    // accepted while a username of spaces is not; it is also blocked while a request is in flight.
    val canSubmit = !busy && !state.username.isBlank() && state.password.isNotEmpty()
    StepTitle(2131888240)
    StepBody(stringResource(2131888238))
    OutlinedTextField(
        value = state.username,
        onValueChange = actions.onUsernameChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .focusRequester(usernameFocus)
            .testTag("romm-username"),
        enabled = !busy,
        label = { Text(stringResource(R.string.romm_field_username)) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        singleLine = true,
        shape = MaterialTheme.shapes.large
    )
    val error = step.error
    ClSecretField(
        state.password,
        actions.onPasswordChange,
        { Text(stringResource(R.string.romm_field_password)) },
        "",
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .testTag("romm-password"),
        enabled = !busy,
        singleLine = true,
        leadingIcon = null,
        keyboardActions = KeyboardActions(onDone = { if (canSubmit) actions.submitPassword() })
    )
    // The error line stands under the field (compiled: a Wrong password has its own text).
    if (error != null) {
        StepBody(stringResource(if (error == PasswordError.Wrong) 2131888241 else 2131888239))
    }
    LaunchedEffect(usernameFocus) { usernameFocus.requestFocus() }
    // The row stays in place while busy but switches label and is disabled through canSubmit, so
    // focus does not jump when the request starts.
    SettingRow(if (busy) 2131888270 else 2131888266, actions.submitPassword, canSubmit)
    SettingRow(2131888159, actions.backToUrl)
    SettingRow(2131888160, actions.cancel)
}

@Composable
fun serverProblem(problem: ServerProblem, actions: RommActions) {
    StepTitle(2131888247)
    // NotRomm carries no data, so it is matched as an object rather than by type.
    val message = when (problem) {
        is ServerProblem.TooOld -> stringResource(2131888248, problem.version)
        is ServerProblem.UnreadableVersion -> stringResource(2131888250, problem.raw)
        is ServerProblem.Unreachable -> stringResource(2131888249, problem.message)
        ServerProblem.NotRomm -> stringResource(2131888246)
    }
    StepBody(message)
    // This reruns submitUrl with the URL already entered, so it acts as a retry of the server check.
    SettingRow(2131888294, actions.submitUrl)
    SettingRow(2131888164, actions.backToUrl)
    SettingRow(2131888160, actions.cancel)
}

/** The RomM account row of the Accounts page: the RomM badge, its status, and the pane behind it. */
@Composable
fun rommAccountSection(state: RommAccountState) {
    val row = RommSettings.accounts
    val label = stringResource(row.title)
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
    // The row's description resource is used as the description, not as the shown status.
    val description = stringResource(row.description!!)
    SettingsPageRow(
        label,
        status,
        row.key,
        Modifier.searchTarget(row),
        description,
        // The RomM logo as an account badge (compiled singleton, ComposeContentLambda 13).
        leading = { SettingsAccountBadge(painterResource(2131231068), null, Modifier.testTag("account-logo-romm")) },
    )
}

/** The sign-in steps, one at a time; the status step shows the account (compiled: ScreenSectionLambda case 4). */
@Composable
fun stepContent(state: RommUiState, actions: RommActions, statusContent: @Composable () -> Unit) {
    val motion = rememberClMotion()
    AnimatedContent(
        targetState = state.step,
        transitionSpec = { fadeIn(motion.effectsSpec(ClMotionSpeed.Fast)) togetherWith fadeOut(motion.effectsSpec(ClMotionSpeed.Fast)) },
        label = "romm-step",
        contentKey = { it::class }
    ) { step ->
        Column(Modifier.fillMaxWidth()) {
            when (step) {
                RommStep.Status -> accountSection(state.account, actions, statusContent)
                RommStep.EnterUrl -> urlStep(state, actions)
                RommStep.Checking -> navigationActions(2131888165, actions)
                is RommStep.CleartextWarning -> serverAddressPrompt(step.host, actions)
                is RommStep.TrustCertificate -> certificateWarning(step.certificate, actions)
                is RommStep.CertificateChanged -> certificateDetails(step.certificate, actions)
                is RommStep.Problem -> serverProblem(step.problem, actions)
                is RommStep.DeviceCode -> deviceCodeStep(step, actions)
                is RommStep.DeviceEnded -> deviceEndedStep(step, actions)
                RommStep.Finishing -> navigationActions(2131888270, null)
                is RommStep.Password -> passwordStep(step, state, actions)
            }
        }
    }
}

@Composable
fun SignOutRow(actions: RommActions) {
    val row = RommSettings.signOut
    val label = stringResource(row.title)
    val description = stringResource(2131888269)
    SettingsRow(
        title = label,
        onClick = actions.signOut,
        modifier = Modifier.searchTarget(row),
        description = description
    )
}

@Composable
fun accountSection(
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
            SettingsInfoRow(stringResource(2131888265), account.serverName)
            SettingsInfoRow(stringResource(2131888306), account.username)
            SettingsInfoRow(stringResource(2131888304), account.version)
            // Shown relative to now, e.g. "2 hours ago".
            account.lastSyncAt?.let {
                SettingsInfoRow(
                    stringResource(2131888231),
                    DateUtils.getRelativeTimeSpanString(it, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
                        .toString()
                )
            }
            // Caller-supplied rows sit between the account details and the sign-out and server
            // rows.
            accountExtras()
            SignOutRow(actions)
            ServerRow(actions)
        }

        is RommAccountState.NeedsSignIn -> {
            StepBody(stringResource(2131888233, hostFromUrl(account.serverUrl)))
            AccountRow(2131888267, actions)
            ServerRow(actions)
        }

        is RommAccountState.Unreachable -> {
            StepBody(stringResource(2131888295, hostFromUrl(account.serverUrl)))
            // The reason text is shown as given, without a string resource.
            StepBody(account.reason)
            SettingRow(2131888294, actions.refresh)
            // Reconnecting is offered alongside retry so the user can sign in again without
            // signing out first.
            AccountRow(2131888302, actions)
            SignOutRow(actions)
        }

        is RommAccountState.CertificateChanged -> {
            // Unlike the certificate-changed step, there is no trust or back row here; the only
            // way forward is changing the server.
            StepTitle(2131888163)
            StepBody(stringResource(2131888161, hostFromUrl(account.serverUrl)))
            certificateSection(account.certificate)
            ServerRow(actions)
        }

        is RommAccountState.ServerTooOld -> {
            StepBody(stringResource(2131888290, hostFromUrl(account.serverUrl), account.version))
            SettingRow(2131888294, actions.refresh)
            SignOutRow(actions)
        }
    }
}

@Composable
fun certificateWarning(certificate: CertificateInfo, actions: RommActions) {
    StepTitle(2131888293)
    StepBody(stringResource(2131888292))
    certificateSection(certificate)
    SettingRow(2131888291, actions.trustCertificate)
    SettingRow(2131888159, actions.backToUrl)
}

@Composable
fun urlStep(state: RommUiState, actions: RommActions) {
    val urlFocus = remember { FocusRequester() }
    StepTitle(2131888301)
    StepBody(stringResource(2131888299))
    // The error is read once so the supporting text and isError always agree.
    val urlError = state.urlError
    OutlinedTextField(
        value = state.url,
        onValueChange = actions.onUrlChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .focusRequester(urlFocus)
            .testTag("romm-url"),
        label = { Text(stringResource(R.string.romm_field_url)) },
        supportingText = if (urlError != null) {
            // Picked by ordinal as compiled (SwitchComposeLambda case 15).
            { Text(stringResource(when (urlError) { UrlError.Empty -> 2131888296; UrlError.NoScheme -> 2131888298; UrlError.Invalid -> 2131888297 })) }
        } else {
            null
        },
        isError = urlError != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(onGo = { actions.submitUrl() }),
        singleLine = true,
        shape = MaterialTheme.shapes.large
    )
    // Focus is requested after the field is composed so the requester is already attached.
    LaunchedEffect(urlFocus) { urlFocus.requestFocus() }
    SettingRow(2131888180, actions.submitUrl)
    SettingRow(2131888160, actions.cancel)
}
