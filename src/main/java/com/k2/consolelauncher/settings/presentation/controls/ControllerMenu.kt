/*
 * Builds the controller settings page as three stacked cards: mappings, input settings and
 * visualization. The repository comes from Koin, and its input and controls flows are collected as
 * Compose state, so the cards recompose whenever either flow emits. The input and visualization
 * bodies get the repository itself, so they can write changes back to it.
 */
package com.k2.consolelauncher.settings.presentation.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.game.VideoGame
import org.kodein.emoji.objects.tool.Gear
import org.kodein.emoji.people_body.body_parts.Eyes
import org.koin.compose.koinInject

@Composable
fun ControllerMenu() {
    val repository: SettingsRepository = koinInject()
    val inputState by repository.inputState.collectAsState()
    val controlsState by repository.controlsState.collectAsState()
    // The mappings card gets an empty content lambda, so only its header is drawn.
    SettingsCard(Emoji.VideoGame, stringResource(R.string.category_controller_mappings)) { }
    SettingsCard(Emoji.Gear, stringResource(R.string.category_input_settings)) { GearContent(repository, inputState) }
    SettingsCard(Emoji.Eyes, stringResource(R.string.category_controller_visualization)) { EyesContent(repository, controlsState, inputState) }
}
