/*
 * Builds two parts of the RomM settings screen from ready-made UI state and sends user input back
 * through callbacks, without changing any state here. The collections section reads the connection
 * flag, optional error text, item list and refreshing flag from CollectionsUiState. Each item
 * becomes a switch row, and a change reports that item with the new value. The send-to-device
 * toggle shows SendToDeviceUiState.enabled and chooses its help text from the state's flags.
 */
package com.k2.consolelauncher.rommsettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget

/** The RomM Settings collections section: one toggle row per collection (name plus game count or a
 *  "no longer available" line), the error and empty lines, and a refresh row. Draws nothing while
 *  no server is connected. */

@Composable
internal fun RommCollectionsSection(
    state: CollectionsUiState,
    onAction: (CollectionItem, Boolean) -> Unit,
    onSelect: () -> Unit,
) {
    // Returning before the Column means neither the "romm-collections" tag nor
    // searchTarget(setting) is applied while disconnected.
    if (!state.connected) return
    val setting = RommSettings.collections
    Column(modifier = Modifier.testTag("romm-collections")) {
        Text(
            text = stringResource(R.string.romm_settings_collections_title),
            modifier = Modifier.searchTarget(setting).padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(R.string.settings_romm_collections_desc),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The error line does not depend on the items, so a failed refresh with no cached rows
        // shows both this line and the empty line.
        state.error?.let { reason ->
            Text(
                text = reason,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).testTag("romm-collections-error"),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (state.items.isEmpty()) {
            Text(
                text = stringResource(R.string.settings_romm_collections_empty),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Rows keep the order of state.items. The switch shows item.shown until new state arrives,
        // so a toggle appears only after the caller updates the state.
        for (item in state.items) {
            // gone takes precedence over the count, so a gone item with games = 12 shows only the
            // no-longer-available text.
            val subtitle = if (item.gone) {
                stringResource(R.string.settings_romm_collections_no_longer_available)
            } else {
                stringResource(R.string.settings_romm_collections_games, item.games)
            }
            SettingsSwitchRow(
                title = item.name,
                checked = item.shown,
                onCheckedChange = { checked: Boolean -> onAction(item, checked) },
                modifier = Modifier.testTag("romm-collection-${item.id}"),
                description = subtitle,
            )
        }
        // Disabled while state.refreshing is true, so this row cannot start a second refresh until
        // the first one finishes.
        SettingsButtonRow(
            title = stringResource(R.string.settings_romm_collections_refresh),
            onClick = onSelect,
            modifier = Modifier.testTag("romm-collections-refresh"),
            enabled = !state.refreshing,
        )
    }
}

/** The RomM Settings "Send to device" toggle, with a status line picked from the state. */

@Composable
fun SendToDeviceSection(
    state: SendToDeviceUiState,
    onAction: (Boolean) -> Unit,
) {
    val setting = RommSettings.sendToDevice
    SettingsSwitchRow(
        title = stringResource(R.string.settings_romm_send_to_device),
        checked = state.enabled,
        onCheckedChange = { checked: Boolean -> onAction(checked) },
        modifier = Modifier.searchTarget(setting).testTag("romm-send-to-device"),
        description = stringResource(
            when {
                // needsCode is checked first: with needsCode and busy both true the unmet text
                // wins, busy alone shows the pending text, and neither shows the help text.
                state.needsCode -> R.string.settings_romm_send_to_device_unmet
                state.busy -> R.string.settings_romm_send_to_device_pending
                else -> R.string.settings_romm_send_to_device_help
            },
        ),
    )
}
