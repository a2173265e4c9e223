/*
 * Draws the Updates settings group from a single UpdatesPanel: panel.state supplies every
 * displayed value and the panel's lambdas receive every user action, so the composable keeps no
 * state of its own. Rows appear conditionally, with the unknown-sources dialog shown while
 * installPermissionNeeded is set, the install button only when an update is available, and the
 * optimise button only when optimiseAvailable is true. The check, install and optimise status
 * lines are derived from state on each recomposition, so they follow the panel's state as soon as
 * it changes.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.domain.OptimiseOutcome
import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.core.domain.UpdateInstallState
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.updates.UnknownSourcesDialog
import com.k2.consolelauncher.core.presentation.updates.updateFailureTextResId
import com.k2.consolelauncher.settings.domain.SettingsCatalog

/**
 * The "Updates" group of the About page: update channel, automatic checks, a
 * manual check with its status, installing an available update and the
 * optional optimisation step. All state and callbacks come through
 * [UpdatesPanel].
 */
@Composable
fun UpdatesSection(panel: UpdatesPanel) {
    // These About catalog definitions supply search keys only, since every title here comes
    // straight from a string resource.
    val strings = SettingsCatalog.About
    val state = panel.state
    SettingsSectionHeader(
        title = stringResource(R.string.about_updates_section),
        key = strings.consoleLauncherSection.key,
    )
    // Dismiss and resume events go back to the panel, and the dialog leaves the composition once
    // the panel's state clears installPermissionNeeded.
    if (state.installPermissionNeeded) {
        UnknownSourcesDialog(panel.onInstallPermissionDismissed, panel.onInstallPermissionResumed)
    }
    // Stable stays listed when stableSelectable is false, but disabled and with the unavailable
    // text as its description; only Stable's enabled flag depends on state.
    SettingsChoiceRow(
        title = stringResource(R.string.about_updates_channel),
        choices = listOf(
            Choice(
                UpdateChannel.Alpha,
                stringResource(R.string.about_updates_channel_alpha),
                stringResource(R.string.about_updates_channel_alpha_desc),
            ),
            Choice(
                UpdateChannel.Beta,
                stringResource(R.string.about_updates_channel_beta),
                stringResource(R.string.about_updates_channel_beta_desc),
            ),
            Choice(
                UpdateChannel.Stable,
                stringResource(R.string.about_updates_channel_stable),
                stringResource(
                    if (state.stableSelectable) R.string.about_updates_channel_stable_desc
                    else R.string.about_updates_channel_stable_unavailable,
                ),
                enabled = state.stableSelectable,
            ),
        ),
        selected = state.channel,
        onSelect = panel.onChannel,
        modifier = Modifier.searchTarget(strings.updateChannel),
        description = stringResource(R.string.about_updates_channel_explanation),
    )
    SettingsSwitchRow(
        title = stringResource(R.string.about_updates_auto),
        checked = state.autoUpdate,
        onCheckedChange = panel.onAutoUpdate,
        modifier = Modifier.searchTarget(strings.autoUpdate),
        description = stringResource(R.string.about_updates_auto_desc),
    )
    val currentVersion = state.installedVersion
    val available = state.available
    // The first matching case wins, so a running check hides an earlier failure or an available
    // update, and a failure hides an available tag; with checking and checkFailed both false and
    // an update available, the text combines the installed version and the update's tag.
    val statusText: String? =
        when {
            state.checking -> stringResource(R.string.about_updates_checking, currentVersion)
            state.checkFailed -> stringResource(R.string.about_updates_check_failed, currentVersion)
            available != null ->
                stringResource(R.string.about_updates_available, currentVersion, available.tag)
            else -> stringResource(R.string.about_updates_up_to_date, currentVersion)
        }
    // Disabled while a check runs, so a second check cannot be started from this row until the
    // first ends.
    SettingsButtonRow(
        title = stringResource(R.string.about_updates_check),
        onClick = panel.onCheckNow,
        modifier = Modifier.searchTarget(strings.checkUpdates),
        description = statusText,
        enabled = !state.checking,
    )
    if (available != null) {
        // Install can be pressed only from Idle or after a failure, which allows a retry but not a
        // second start while downloading or installing.
        SettingsButtonRow(
            title = stringResource(R.string.about_updates_install),
            onClick = panel.onInstall,
            modifier = Modifier.searchTarget(strings.installUpdate),
            enabled = state.install == UpdateInstallState.Idle || state.install is UpdateInstallState.Failed,
        )
    }
    // The when has no else branch, so every install state must be matched here; a failure nests
    // its own failure text inside the install-failed format string.
    val installStatus: String? =
        when (val install = state.install) {
            UpdateInstallState.Idle -> null
            UpdateInstallState.Downloading -> stringResource(R.string.about_updates_downloading)
            UpdateInstallState.Installing -> stringResource(R.string.about_updates_installing)
            is UpdateInstallState.Failed ->
                stringResource(
                    R.string.about_updates_install_failed,
                    stringResource(install.failure.updateFailureTextResId()),
                )
        }
    // Idle yields no row at all rather than an empty one.
    if (installStatus != null) {
        SettingsRow(title = installStatus)
    }
    if (state.optimiseAvailable) {
        SettingsButtonRow(
            title = stringResource(R.string.about_updates_optimise),
            onClick = panel.onOptimise,
            modifier = Modifier.searchTarget(strings.optimiseUpdates),
            description = stringResource(R.string.about_updates_optimise_desc),
        )
    }
    // This status does not depend on optimiseAvailable, so a success or failure message can stay
    // visible after the optimise button is hidden, while NotRun shows nothing.
    val optimiseStatus: String? =
        when (val outcome = state.optimiseOutcome) {
            OptimiseOutcome.NotRun -> null
            OptimiseOutcome.Succeeded -> stringResource(R.string.about_updates_optimise_done)
            is OptimiseOutcome.Failed ->
                stringResource(
                    R.string.about_updates_optimise_failed,
                    stringResource(outcome.failure.updateFailureTextResId()),
                )
        }
    if (optimiseStatus != null) {
        SettingsRow(title = optimiseStatus)
    }
}
