/*
 * Lists games hidden from the library so the user can restore them. HiddenGames collects the
 * hidden-games state and passes it to HiddenGamesList. Each row there restores one game through
 * the view model and then asks the platform creator to regenerate platforms. An empty list shows a
 * single muted message instead of rows.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.frontend.presentation.HiddenGame
import com.k2.consolelauncher.frontend.presentation.HiddenGamesViewModel
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel
import org.koin.androidx.compose.koinViewModel

import com.k2.consolelauncher.ui.theme.LocalThemeTokens

@Composable
fun HiddenGames(
    viewModel: HiddenGamesViewModel = koinViewModel(),
    platformCreatorViewModel: PlatformCreatorViewModel = koinViewModel(),
) {
    // collectAsState recomposes this function whenever the state emits a new list.
    val value = viewModel.state.collectAsState().value
    HiddenGamesList(
        games = value,
        onGameClick = remember(viewModel, platformCreatorViewModel) {
            // Restoring a game regenerates the platforms once it is back in the library.
            { game: HiddenGame -> viewModel.restore(game) { platformCreatorViewModel.onGenerateClicked(false) } }
        },
    )
}

@Composable
fun HiddenGamesList(games: List<HiddenGame>, onGameClick: (HiddenGame) -> Unit) {
    if (games.isEmpty()) {
        Text(
            text = stringResource(R.string.library_hidden_games_empty),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalThemeTokens.current.colors.textMuted,
            style = LocalThemeTokens.current.typography.body,
        )
        // Returning here skips the loop, so the empty message and the rows never show together.
        return
    }
    for (game in games) {
        SettingsButtonRow(
            title = game.name,
            onClick = remember(onGameClick, game) { { onGameClick(game) } },
            value = stringResource(R.string.cd_show_in_launcher),
        )
    }
}
