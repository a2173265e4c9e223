package com.k2.consolelauncher.frontend.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.presentation.settings.menuRow
import com.k2.consolelauncher.core.presentation.settings.pageRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.settingsCoveredModifier
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.ui.theme.ClRingRoom
import org.koin.androidx.compose.koinViewModel

@Composable
fun AllPlatforms() {
    val model = koinViewModel<AllPlatformsViewModel>()
    val state by model.state.collectAsState()
    // The row content is passed in so the list layout can be shown without a view model.
    AllPlatformsContent(
        state = state,
        onCreatePlatform = model::createPlatform,
    ) { platform, playerMissing ->
        PlatformRow(
            platform = platform,
            gameCount = state.gameCounts[platform.shortcutId] ?: 0,
            playerMissing = playerMissing,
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
        modifier = Modifier.settingsCoveredModifier(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Width is capped at 480 dp and centered by the parent column, so rows stay narrow on wide
        // screens.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().widthIn(max = 480.dp),
            contentPadding = PaddingValues(vertical = ClRingRoom.ringRoomSmall),
        ) {
            items(state.platforms) { platform ->
                platformRow(
                    platform,
                    PlatformShortName((platform.entity as PlatformEntity).shortName) in state.missingPlayers,
                )
            }
        }
        // The add section sits below the list, outside the lazy column, so it does not scroll with
        // it.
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
    // Any missing player takes over the summary, hiding the platform and game counts until all
    // players are found.
    val missing = state.missingPlayers.size
    pageRow(
        title = stringResource(descriptor.title),
        detail =
            if (missing > 0) {
                stringResource(R.string.platforms_missing_players, missing)
            } else {
                stringResource(R.string.platforms_summary, state.platformCount, state.gameCount)
            },
        destinationKey = descriptor.key,
        modifier = Modifier.searchTarget(descriptor),
        description = descriptor.description?.let { stringResource(it) },
    )
}

@Composable
private fun PlatformSection(
    platforms: List<AddablePlatform>,
    onCreatePlatform: (PlatformShortName) -> Unit,
) {
    // An empty detail keeps the header row without a value; with no addable platforms it has no
    // entries.
    menuRow(title = stringResource(R.string.add_platform), detail = "") {
        platforms.forEach { platform ->
            menuRow(
                title = platform.displayName,
                onClick = { onCreatePlatform(platform.shortName) },
            )
        }
    }
}
