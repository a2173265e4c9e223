/*
 * Renders the onboarding updates step and its two dialogs. UpdatesSection shows the auto-update
 * toggle, the channel selector and a "check now" row through UpdatesBody. Every change is
 * forwarded as a callback and no state is held here. While state.optimising is true, both the nav
 * buttons and the back key are removed. KeepAwakeDialog can't be dismissed by the user.
 * UpdateFailureDialog offers retry and dismiss for a given UpdateFailure.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.core.domain.UpdateFailure
import com.k2.consolelauncher.core.presentation.components.keepScreenAwake
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUpdatesState
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingColumn
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingIcon
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SystemUpdate
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

/**
 * A baseline state with auto-update on, the Beta channel chosen, stable selectable, optimising
 * allowed but not running, and no failure.
 */
private val defaultUpdatesState = OnboardingUpdatesState(
    autoUpdate = true,
    channel = UpdateChannel.Beta,
    stableSelectable = true,
    canOptimise = true,
    optimising = false,
    failure = null,
)

@Composable
fun UpdatesSection(
    state: OnboardingUpdatesState,
    onAutoUpdateChange: (Boolean) -> Unit,
    onChannelChange: (UpdateChannel) -> Unit,
    onRunUpdateCheckClick: () -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    // The title and subtitle reuse settings strings, so changing those strings also changes this
    // step.
    StepLayout(
        title = stringResource(R.string.master_settings_title_updates_more),
        icon = { OnboardingIcon(Icons.Rounded.SystemUpdate) },
        extra = { UpdatesBody(state, onAutoUpdateChange, onChannelChange, onRunUpdateCheckClick) },
        // Navigation is hidden while an update is running.
        secondaryAction = if (state.optimising) null else {
            { OnboardingNavButtons(onNext = onContinue, onSecondary = onBack, secondaryLabel = R.string.onboarding_not_now) }
        },
        modifier = onboardingKeys(onSecondary = if (state.optimising) null else onBack),
        subtitle = stringResource(R.string.settings_updates_auto_desc),
    )
}

/**
 * Holds the screen awake and shows a message for as long as it stays composed. The dismiss request
 * is empty and back or outside clicks are disabled, so only the caller removing it from
 * composition closes it.
 */
@Composable
fun KeepAwakeDialog() {
    // Called from composition, so the keep-awake effect follows this dialog's presence in the UI.
    keepScreenAwake()
    ClAlertDialog(
        onDismissRequest = {},
        title = { KeepAwakeDialogTitle() },
        text = {
            Text(text = stringResource(R.string.onboarding_updates_keep_awake_dialog))
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}

@Composable
fun UpdateFailureDialog(failure: UpdateFailure, onRetry: () -> Unit, onDismiss: () -> Unit) {
    // remember keeps one FocusRequester across recompositions, so FailureContent always gets the
    // same requester.
    val okDismissRequester = remember { FocusRequester() }
    // The confirm slot runs onRetry, while the dismiss slot and any outside dismissal both run
    // onDismiss; failure is only read by FailureDetails.
    ClAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            FailureContent(
                onConfirm = onRetry,
                okDismissRequester = okDismissRequester,
            )
        },
        dismissButton = { FailureActions(onDismiss) },
        icon = { UpdateFailureIcon() },
        title = { UpdateFailureTitle() },
        text = { FailureDetails(failure) },
    )
}

@Composable
private fun UpdatesBody(
    state: OnboardingUpdatesState,
    onAutoUpdateChange: (Boolean) -> Unit,
    onChannelChange: (UpdateChannel) -> Unit,
    onRunUpdateCheckClick: () -> Unit,
) {
    OnboardingColumn {
        OnboardingCard(
            item = OnboardingSettingsItem(
                label = stringResource(R.string.settings_auto_update_apk_only),
                isChecked = state.autoUpdate,
                onCheckedChange = onAutoUpdateChange,
            ),
        )
        UpdateChannelSelector(selected = state.channel, onSelect = onChannelChange)
        // isChecked is fixed at false and the new value is ignored, so toggling acts as a button
        // that only calls onRunUpdateCheckClick.
        OnboardingCard(
            item = OnboardingSettingsItem(
                label = stringResource(R.string.settings_run_update_check_now),
                isChecked = false,
                onCheckedChange = { onRunUpdateCheckClick() },
            ),
        )
    }
}
