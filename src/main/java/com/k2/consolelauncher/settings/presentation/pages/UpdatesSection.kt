package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.domain.OptimiseOutcome
import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.core.domain.UpdateInstallState
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.AdvancedSectionRow
import com.k2.consolelauncher.core.presentation.settings.ButtonRow
import com.k2.consolelauncher.core.presentation.settings.ChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingToggleRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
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
    AdvancedSectionRow(
        section = stringResource(2131888838),
        target = strings.consoleLauncherSection.key,
    )
    // The permission dialog stays up while the state flag is set. Dismissing it and coming back
    // from the permission screen go to separate callbacks.
    if (state.showUnknownSourcesDialog) {
        UnknownSourcesDialog(panel.onInstallPermissionDismissed, panel.onInstallPermissionResumed)
    }
    // Stable stays listed but becomes unselectable when stableSelectable is false, and its
    // description switches to explain why.
    ChoiceRow(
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
        explanation = stringResource(2131888821),
    )
    SettingToggleRow(
        title = stringResource(2131888814),
        on = state.autoUpdate,
        onChange = panel.onAutoUpdate,
        modifier = Modifier.searchTarget(strings.autoUpdate),
        explanation = stringResource(2131888815),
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
                stringResource(2131888834, currentVersion, available.version)
            else -> stringResource(2131888836, currentVersion)
        }
    // Disabled while checking, so a second manual check cannot start before the first one
    // finishes.
    ButtonRow(
        label = stringResource(2131888825),
        onClick = panel.onCheckNow,
        modifier = Modifier.searchTarget(strings.checkForUpdates),
        description = statusText,
        enabled = !state.checking,
    )
    // The install button appears only once an update is known. It is enabled in Idle or Failed,
    // which allows a retry after a failure, and disabled while downloading or installing.
    if (available != null) {
        ButtonRow(
            label = stringResource(2131888826),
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
                    stringResource(updateFailureTextResId(install.failure)),
                )
        }
    if (installStatus != null) {
        SettingsRow(title = installStatus)
    }
    if (state.optimiseAvailable) {
        ButtonRow(
            label = stringResource(2131888830),
            onClick = panel.onOptimise,
            modifier = Modifier.searchTarget(strings.optimise),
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
                    stringResource(updateFailureTextResId(outcome.failure)),
                )
        }
    if (optimiseStatus != null) {
        SettingsRow(title = optimiseStatus)
    }
}
