package com.k2.consolelauncher.settings.presentation.pages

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
    val strings = SettingsCatalog.About
    val state = panel.state
    // The section header uses the console-launcher section key as its search target.
    SettingsSectionHeader(
        title = stringResource(2131888838),
        key = strings.consoleLauncherSection.key,
    )
    // The permission dialog stays up while the state flag is set. Dismissing it and coming back
    // from the permission screen go to separate callbacks.
    if (state.installPermissionNeeded) {
        UnknownSourcesDialog(panel.onInstallPermissionDismissed, panel.onInstallPermissionResumed)
    }
    // Stable stays listed but becomes unselectable when stableSelectable is false, and its
    // description switches to explain why.
    SettingsChoiceRow(
        title = stringResource(2131888816),
        choices = listOf(
            Choice(
                UpdateChannel.Alpha,
                stringResource(2131888817),
                stringResource(2131888818),
            ),
            Choice(
                UpdateChannel.Beta,
                stringResource(2131888819),
                stringResource(2131888820),
            ),
            Choice(
                UpdateChannel.Stable,
                stringResource(2131888822),
                stringResource(
                    if (state.stableSelectable) 2131888823
                    else 2131888824,
                ),
                enabled = state.stableSelectable,
            ),
        ),
        selected = state.channel,
        onSelect = panel.onChannel,
        modifier = Modifier.searchTarget(strings.updateChannel),
        description = stringResource(2131888821),
    )
    SettingsSwitchRow(
        title = stringResource(2131888814),
        checked = state.autoUpdate,
        onCheckedChange = panel.onAutoUpdate,
        modifier = Modifier.searchTarget(strings.autoUpdate),
        description = stringResource(2131888815),
    )
    val currentVersion = state.installedVersion
    val available = state.available
    val statusText: String? =
        when {
            // The branch order matters. While a check is running, its status wins over an earlier
            // failure or available result, so stale text is not shown mid-check.
            state.checking -> stringResource(2131888835, currentVersion)
            state.checkFailed -> stringResource(2131888837, currentVersion)
            available != null ->
                stringResource(2131888834, currentVersion, available.tag)
            else -> stringResource(2131888836, currentVersion)
        }
    // Disabled while checking, so a second manual check cannot start before the first one
    // finishes.
    SettingsButtonRow(
        title = stringResource(2131888825),
        onClick = panel.onCheckNow,
        modifier = Modifier.searchTarget(strings.checkUpdates),
        description = statusText,
        enabled = !state.checking,
    )
    // The install button appears only once an update is known. It is enabled in Idle or Failed,
    // which allows a retry after a failure, and disabled while downloading or installing.
    if (available != null) {
        SettingsButtonRow(
            title = stringResource(2131888826),
            onClick = panel.onInstall,
            modifier = Modifier.searchTarget(strings.installUpdate),
            enabled = state.install == UpdateInstallState.Idle || state.install is UpdateInstallState.Failed,
        )
    }
    // Idle produces no status row. The other states each produce a single status line, and a
    // failure adds its reason text.
    val installStatus: String? =
        when (val install = state.install) {
            UpdateInstallState.Idle -> null
            UpdateInstallState.Downloading -> stringResource(2131888827)
            UpdateInstallState.Installing -> stringResource(2131888829)
            is UpdateInstallState.Failed ->
                stringResource(
                    2131888828,
                    stringResource(install.failure.updateFailureTextResId()),
                )
        }
    if (installStatus != null) {
        SettingsRow(title = installStatus)
    }
    if (state.optimiseAvailable) {
        SettingsButtonRow(
            title = stringResource(2131888830),
            onClick = panel.onOptimise,
            modifier = Modifier.searchTarget(strings.optimiseUpdates),
            description = stringResource(2131888831),
        )
    }
    // NotRun shows no row. Success shows fixed text, and a failure includes the mapped failure
    // reason.
    val optimiseStatus: String? =
        when (val outcome = state.optimiseOutcome) {
            OptimiseOutcome.NotRun -> null
            OptimiseOutcome.Succeeded -> stringResource(2131888832)
            is OptimiseOutcome.Failed ->
                stringResource(
                    2131888833,
                    stringResource(outcome.failure.updateFailureTextResId()),
                )
        }
    if (optimiseStatus != null) {
        SettingsRow(title = optimiseStatus)
    }
}
