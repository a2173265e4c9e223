/*
 * Builds the platform list settings page and its summary row from AllPlatformsState. Each entry
 * point collects that state from an AllPlatformsViewModel obtained through Koin. AllPlatforms
 * passes the per-row composable in as a lambda, so AllPlatformsContent only lays out the state it
 * is given. Each row's subtitle is built from the game count and emulator name maps, keyed by the
 * platform's shortcut ID. Choosing an item in the add menu passes its short name up to
 * model.createPlatform as a raw value.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.settings.SettingsMenuRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.coveredModifier
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.ui.theme.ClRingRoom
import org.koin.androidx.compose.koinViewModel

@Composable
fun AllPlatforms() {
    val model = koinViewModel<AllPlatformsViewModel>()
    val state by model.state.collectAsState()
    AllPlatformsContent(
        state = state,
        onCreatePlatform = { model.createPlatform(it.value) },
    ) { platform, playerMissing ->
        val id = ShortcutId.of(platform.entity.id)
        val gameCount = state.gameCounts[id] ?: 0
        // Exactly one game takes the singular text; every other count, 0 included, the plural one.
        val games =
            if (gameCount == 1) stringResource(R.string.platform_games_one) else stringResource(R.string.platform_games, gameCount)
        val emulator = state.emulators[id] ?: stringResource(R.string.platform_no_player)
        // The subtitle joins the game text and emulator text with a middle dot, and the row counts
        // as enabled exactly when the platform is not hidden.
        PlatformConfig(
            platform,
            playerMissing,
            "$games · $emulator",
            !platform.metadata.commonMetadata.hidden,
            remember(model, platform) { AllPlatformsSetEnabled(model, platform) },
        )
    }
}

@Composable
internal fun AllPlatformsContent(
    state: AllPlatformsState,
    onCreatePlatform: (PlatformShortName) -> Unit,
    platformRow: @Composable (ShortcutData, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.coveredModifier(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().widthIn(max = 480.dp),
            contentPadding = PaddingValues(vertical = ClRingRoom.ringRoomSmall.dp),
        ) {
            // The cast requires each listed entity to be a PlatformEntity; its short name is
            // looked up in missingPlayers to flag the row.
            items(state.platforms) { platform ->
                platformRow(
                    platform,
                    PlatformShortName((platform.entity as PlatformEntity).shortName) in state.missingPlayers,
                )
            }
        }
        PlatformSection(state.addablePlatforms, onCreatePlatform)
    }
}

/** Shows the summary row of the platform list. */
@Composable
fun AllPlatformsSummary() {
    val model = koinViewModel<AllPlatformsViewModel>()
    val state by model.state.collectAsState()
    LibraryRow(state)
}

/** Summary row for the platform list setting: missing players if any, else platform and game counts. */
@Composable
internal fun LibraryRow(state: AllPlatformsState) {
    val descriptor = SettingsCatalog.Library.platformList
    // With 2 missing players the value reads the missing-players text for 2, whatever the platform
    // and game totals are.
    val missing = state.missingPlayers.size
    SettingsPageRow(
        title = stringResource(descriptor.title),
        value =
            if (missing > 0) {
                stringResource(R.string.platforms_missing_players, missing)
            } else {
                stringResource(R.string.platforms_summary, state.platformCount, state.gameCount)
            },
        destination = descriptor.key,
        modifier = Modifier.searchTarget(descriptor),
        description = descriptor.description?.let { stringResource(it) },
    )
}

@Composable
private fun PlatformSection(
    platforms: List<AddablePlatform>,
    onCreatePlatform: (PlatformShortName) -> Unit,
) {
    // Each addable platform becomes one dropdown item; an empty list leaves the menu with no
    // items.
    SettingsMenuRow(title = stringResource(R.string.add_platform), value = "") {
        platforms.forEach { platform ->
            DropdownMenuItem(
                text = { Text(platform.displayName) },
                onClick = { onCreatePlatform(platform.shortName) },
            )
        }
    }
}
