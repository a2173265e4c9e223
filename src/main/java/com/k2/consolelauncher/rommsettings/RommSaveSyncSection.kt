/*
 * Renders the save-sync part of the settings screen, one control per platform. RommSaveSyncSection
 * gets RommSaveSyncViewModel from Koin and collects its uiState flow. It passes each snapshot,
 * together with SaveSyncActions.of(vm), to the stateless RommSaveSyncContent. The content draws a
 * header, then one sync-target control per platform row and a sync-now button that reports
 * progress or the last outcome. Last come three resolution buttons for each conflict. Every tap
 * goes through actions, so what is shown changes only when the view model emits a new state.
 */
package com.k2.consolelauncher.rommsettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R as RapR
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsMenuRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.romm.saves.Keep
import com.k2.consolelauncher.romm.saves.SaveSyncTarget
import org.koin.compose.viewmodel.koinViewModel

/**
 * The per-platform save-sync section — sync target + trigger + conflict resolution.
 *
 * Neutral; the interaction vocabulary is `:core:presentation` `settings.buttonRow`/`choiceRow`/
 * `toggleRow`, and every string is `:res` text. The UI surfaces ONLY outcome state and always
 * result-acknowledges (no fire-and-forget).
 */
@Composable
fun RommSaveSyncSection() {
    val vm: RommSaveSyncViewModel = koinViewModel()
    // The delegated read recomposes this section each time uiState emits, and passes the latest
    // snapshot down.
    val state by vm.uiState.collectAsState()
    RommSaveSyncContent(
        state = state,
        actions = SaveSyncActions.of(vm),
    )
}

/**
 * Takes everything as parameters, so any SaveSyncUiState and SaveSyncActions can drive it without
 * a view model.
 */
@Composable
internal fun RommSaveSyncContent(
    state: SaveSyncUiState,
    actions: SaveSyncActions,
) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    val syncing = state.syncing
    val summary = state.summary
    val targetOptions = state.targetOptions

    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(RapR.string.pref_cloud_saves),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).searchTarget(RommSettings.saveSync),
            style = typography.titleMedium,
        )
        Text(
            text = stringResource(RapR.string.pref_cloud_saves_platform_desc),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            style = typography.bodyMedium,
            color = colors.onSurfaceVariant,
        )

        // Per-platform SYNC TARGET: a picker when the CE account is one of the options,
        // otherwise a binary Switch (on = RomM).
        state.platforms.forEach { row ->
            val platform = row.platform
            val target = row.target
            // The platform key is uppercased before formatting, so a row for "snes" is titled with
            // "SNES".
            val label = stringResource(RapR.string.pref_cloud_saves_target, platform.uppercase())
            val desc = stringResource(RapR.string.pref_cloud_saves_target_desc)
            // The picker-or-switch choice comes from screen-wide targetOptions, so every platform
            // row uses the same kind of control.
            if (SaveSyncTarget.CeAccount in targetOptions) {
                // Pairs each target with its localized label and keeps targetOptions order for the
                // menu; the when has no else, so a new SaveSyncTarget value needs a branch here.
                val options = targetOptions.map { t ->
                    val labelRes = when (t) {
                        SaveSyncTarget.Off -> RapR.string.pref_cloud_saves_target_default
                        SaveSyncTarget.RomM -> RapR.string.pref_cloud_saves_target_romm
                        SaveSyncTarget.CeAccount -> RapR.string.pref_cloud_saves_target_ce_account
                    }
                    t to stringResource(labelRes)
                }
                // If the row's target is not among the options, no pair matches and the shown
                // value falls back to an empty string.
                SettingsMenuRow(
                    title = label,
                    value = options.firstOrNull { it.first == target }?.second.orEmpty(),
                    modifier = Modifier.testTag("romm-save-target-$platform-choice"),
                    description = desc,
                ) {
                    // Picking an item only calls setTarget; the menu's value changes once the view
                    // model publishes the new target.
                    options.forEach { (t, text) ->
                        DropdownMenuItem(text = { Text(text) }, onClick = { actions.setTarget(platform, t) })
                    }
                }
            } else {
                // Checked only for RomM, so Off and CeAccount both show as off; the toggle hands
                // setPlatform a boolean, not a target.
                SettingsSwitchRow(
                    title = label,
                    checked = target == SaveSyncTarget.RomM,
                    onCheckedChange = { on -> actions.setPlatform(platform, on) },
                    modifier = Modifier.testTag("romm-save-target-$platform-switch"),
                    description = desc,
                )
            }
        }

        // "Sync saves now" + result-ack (never fire-and-forget).
        val summaryText = if (syncing) {
            // While a sync runs, this message replaces any earlier summary.
            stringResource(RapR.string.pref_cloud_saves_syncing)
        } else {
            // Maps each outcome to a line of text. For example, Done with sent 3, received 1 and
            // failed 0 fills those three numbers into the done message. Forbidden shows its reason
            // string directly rather than a resource.
            when (summary) {
                // With no summary yet, the button gets a null description.
                null -> null
                is SaveSyncSummary.Done ->
                    stringResource(RapR.string.pref_cloud_saves_summary_done, summary.sent, summary.received, summary.failed)
                SaveSyncSummary.NotSignedIn -> stringResource(RapR.string.pref_cloud_saves_summary_not_signed_in)
                SaveSyncSummary.SignInAgain -> stringResource(RapR.string.pref_cloud_saves_summary_sign_in_again)
                is SaveSyncSummary.Forbidden -> summary.reason
                SaveSyncSummary.Unreachable -> stringResource(RapR.string.pref_cloud_saves_summary_unreachable)
                SaveSyncSummary.NothingToSync -> stringResource(RapR.string.pref_cloud_saves_summary_nothing)
            }
        }
        // Disabled while syncing, so a second sync cannot start until the view model clears that
        // flag.
        SettingsButtonRow(
            title = stringResource(RapR.string.pref_cloud_saves_sync_now),
            onClick = actions.syncNow,
            modifier = Modifier.searchTarget(RommSettings.syncSaves),
            description = summaryText,
            enabled = !syncing,
        )

        // Conflict resolution — never silently pick a winner.
        state.conflicts.forEach { c ->
            Text(
                text = stringResource(RapR.string.conflict_title, c.name),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = typography.titleSmall,
            )
            // Each conflict in state order gets its own title, body and three buttons below the
            // sync button.
            Text(
                text = stringResource(RapR.string.conflict_body),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colors.onSurfaceVariant,
                style = typography.bodySmall,
            )
            // Resolution is keyed by the conflict's id, not its displayed name; the three buttons
            // differ only in the Keep choice passed.
            SettingsButtonRow(title = stringResource(RapR.string.conflict_keep_local), onClick = { actions.resolve(c.id, Keep.ThisDevice) })
            SettingsButtonRow(title = stringResource(RapR.string.conflict_keep_romm), onClick = { actions.resolve(c.id, Keep.RomM) })
            SettingsButtonRow(title = stringResource(RapR.string.conflict_keep_both), onClick = { actions.resolve(c.id, Keep.Both) })
        }
    }
}
