/*
 * Builds the rows of the play-with menu: a leading default row with no player id, then one row per
 * player in list order. The list is remembered and rebuilt only when the players, either id or the
 * resources change. The default row is selected when the selected id matches no player; otherwise
 * the matching player's row is.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.frontend.data.platforms.model.Player

@Composable
fun buildPlayerChoices(
    players: List<Player>,
    selectedPlayerId: PlayerId?,
    defaultPlayerId: PlayerId?,
): List<PlayerChoice> {
    // Read outside remember because that block is not composable, and used as a key so new
    // resources rebuild the labels.
    val resources = LocalContext.current.resources
    return remember(players, selectedPlayerId, defaultPlayerId, resources) {
        // Falls back to the first player when the default id matches none: players a and b with
        // default id c give a default row named after a.
        val defaultPlayer = players.firstOrNull { it.playerId == defaultPlayerId } ?: players.firstOrNull()
        val selectedPlayer = players.firstOrNull { it.playerId == selectedPlayerId }
        buildList {
                // Primera opción: el jugador por defecto, nombrado si se conoce.
                val defaultName = defaultPlayer?.name
                // Since the default falls back to the first player, only an empty player list
                // reaches the generic label.
                val recommendedLabel = if (defaultName == null) {
                    resources.getString(R.string.player_choice_default)
                } else {
                    resources.getString(R.string.player_choice_default_named, defaultName)
                }
                add(
                    PlayerChoice(
                        playerId = null,
                        label = recommendedLabel,
                        isDefault = true,
                        selected = selectedPlayer == null,
                    ),
                )
                for (player in players) {
                    // Las opciones son el nombre propio del jugador; el de
                    // fábrica va marcado.
                    var label = player.name
                    // Only the player with this exact id gets its name wrapped by the format
                    // string; other rows show the bare name.
                    if (player.playerId == PlayerId("first-party")) {
                        label = resources.getString(R.string.emulator_name_first_party, label)
                    }
                    val selected = player == selectedPlayer
                    add(
                        PlayerChoice(
                            playerId = player.playerId,
                            label = label,
                            isDefault = false,
                            selected = selected,
                        ),
                    )
                }
            }
    }
}
