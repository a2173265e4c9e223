/*
 * Renders the RomM library settings screen from one RommLibraryUi snapshot and sends every tap to
 * a RommLibraryActions callback, holding no state of its own. The screen shows either the platform
 * picker, when ui.picker is set, or the sync status followed by one row per platform. A platform
 * row calls openPicker with its id; the picker's buttons call choose, ignore, useAutomatic or
 * closePicker. The list comes back only when a new ui arrives with picker null. RommLibraryTags
 * values mark the root, the sync button, each row and each picker option for tests.
 */
package com.k2.consolelauncher.rommsettings

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ClPlatformRef
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsInfoRow

@Composable
internal fun RommLibraryScreen(
    ui: RommLibraryUi,
    actions: RommLibraryActions,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier
        .fillMaxSize()
        .testTag(RommLibraryTags.Library)) {
        // An open picker replaces the sync status and platform list
        ui.picker?.let { PlatformPicker(it, actions) }
            ?: run {
                // This branch runs only when picker is null, because let over a non-null picker
                // yields Unit, which is not null, so the elvis is skipped.
                SyncStatus(ui, actions)
                // With an empty platform list, neither the header nor the description is drawn,
                // leaving only the sync status.
                if (ui.platforms.isNotEmpty()) {
                    SectionHeader(R.string.settings_romm_library)
                    SectionText(stringResource(R.string.settings_romm_library_desc))
                    ui.platforms.forEach { platform -> PlatformRow(platform, actions) }
                }
            }
    }
}

@Composable private fun SectionHeader(title: Int) {
    Text(
        text = stringResource(title),
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

@Composable private fun SectionText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

@Composable private fun SyncStatus(ui: RommLibraryUi, actions: RommLibraryActions) {
    // The text is measured against the clock at composition time with minute resolution, so it
    // changes only when this composable recomposes.
    val last = ui.lastReadAt?.let { DateUtils.getRelativeTimeSpanString(it, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString() }
    SettingsInfoRow(stringResource(R.string.settings_romm_games_cached), ui.gameCount.toString())
    SettingsInfoRow(
        stringResource(R.string.settings_romm_last_sync),
        if (ui.syncing) stringResource(R.string.settings_romm_syncing) else last ?: stringResource(R.string.settings_romm_never_synced),
    )
    // The offline warning replaces the error line only when a last sync time exists; for example,
    // offline with lastReadAt null and lastError "timeout" shows the error text.
    if (ui.offline && last != null) SectionText(stringResource(R.string.settings_romm_offline_warning, last))
    else ui.lastError?.let { SectionText(stringResource(R.string.settings_romm_sync_error, it)) }
    // Disabled while syncing, so syncNow cannot fire again until syncing turns false.
    SettingsButtonRow(
        title = stringResource(R.string.settings_romm_sync_now),
        onClick = actions.syncNow,
        modifier = Modifier.testTag(RommLibraryTags.SyncNow),
        enabled = !ui.syncing,
    )
}

@Composable private fun PlatformRow(ui: PlatformRowUi, actions: RommLibraryActions) {
    // Every kind other than Unmapped and Ignored shows the mapped target and its ROM count.
    val subtitle = when (ui.kind) {
        PlatformRowKind.Unmapped -> stringResource(R.string.settings_romm_choose_emulator)
        PlatformRowKind.Ignored -> stringResource(R.string.settings_romm_platform_ignored)
        else -> stringResource(R.string.settings_romm_mapped_to, ui.target.orEmpty(), ui.romCount)
    }
    // Rows without a working mapping draw at half opacity but remain tappable.
    val dimmed = ui.kind == PlatformRowKind.Unmapped || ui.kind == PlatformRowKind.Ignored
    SettingsButtonRow(
        title = ui.name,
        onClick = { actions.openPicker(ui.platformId) },
        modifier = Modifier
            .alpha(if (dimmed) 0.5f else 1f)
            .testTag(RommLibraryTags.Platform(ui.platformId.toString())),
        value = subtitle,
    )
}

@Composable
private fun PlatformPicker(ui: PlatformPickerUi, actions: RommLibraryActions) {
    Column(modifier = Modifier.testTag(RommLibraryTags.Picker)) {
        SectionHeader(R.string.settings_romm_choose_emulator)
        SectionText(ui.name)
        // Each option sends the platform id and its shortName, which also keys the option's test
        // tag.
        ui.options.forEach { option: ClPlatformRef ->
            SettingsButtonRow(
                title = option.name,
                onClick = { actions.choose(ui.platformId, option.shortName) },
                modifier = Modifier.testTag(RommLibraryTags.Option(option.shortName)),
            )
        }
        SettingsButtonRow(
            title = stringResource(R.string.settings_romm_ignore_platform),
            onClick = { actions.ignore(ui.platformId) },
            modifier = Modifier.testTag(RommLibraryTags.PickerIgnore),
        )
        // The automatic choice appears only when the picker model allows it.
        if (ui.canUseAutomatic) {
            SettingsButtonRow(
                title = stringResource(R.string.settings_romm_use_automatic),
                onClick = { actions.useAutomatic(ui.platformId) },
                modifier = Modifier.testTag(RommLibraryTags.PickerAutomatic),
            )
        }
        // Cancel closes the picker without choosing and carries no test tag.
        SettingsButtonRow(title = stringResource(R.string.cancel), onClick = actions.closePicker)
    }
}
