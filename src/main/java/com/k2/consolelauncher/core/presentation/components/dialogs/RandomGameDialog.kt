/*
 * Shows a randomly picked shortcut as a card, with a die button to pick again and a button that
 * plays the Launch cue and launches the current pick. RandomGameSelector keeps the pick in
 * remembered state. A one-time effect loads the first pick, and each die press loads a new one in
 * the composition's coroutine scope. RandomGameCard resolves game info from the shortcut's gameId
 * and, for retro entities, also observes the indexed shortcut by retroId, then passes both to
 * GameInfoContent. ResultLabel shows centered text of up to two lines and draws nothing for null.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign

import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.EmojiButton
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutRandomGameResolver
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutGameInfoResolver
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutLaunchCoordinator
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentage

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.game.GameDie
import org.koin.compose.koinInject

@Composable
fun RandomGameSelector() {
    val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
    val repository: ShortcutIndexRepository = koinInject()
    val resolver: ShortcutRandomGameResolver = koinInject()
    // This is null when the view has no display, and it is passed to the launch call as it is.
    val displayId = LocalView.current.display?.displayId
    val coroutineScope = rememberCoroutineScope()
    // Null until the first load ends, or when the resolver returns no entity; while null, no card
    // is drawn.
    var randomGame by remember { mutableStateOf<ShortcutData?>(null) }
    val launchCoordinator = rememberShortcutLaunchCoordinator()

    // Picks a random entity and loads its shortcut data; clears the selection when nothing is found.
    suspend fun loadRandomGame() {
        val randomEntity = resolver.pickRandom()
        // first() takes only one emission, so later changes to the indexed entry do not reach the
        // card until the next pick.
        randomGame = randomEntity?.let { repository.observe(it.id()).first() }
    }

    // The Unit key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        loadRandomGame()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacing)) {
        randomGame?.let {
            // weight(1f) gives the card the height the button row leaves free.
            RandomGameCard(it, modifier=Modifier
                .weight(1f)
                .fillMaxHeight())
        }
        Row(modifier = Modifier.wrapContentHeight(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            EmojiButton(
                emoji = Emoji.GameDie,
                onClick = {
                    coroutineScope.launch {
                        // Each press replaces randomGame, and the card recomposes with the new
                        // shortcut.
                        loadRandomGame()
                    }
                },
                modifier = Modifier.size(percentage(8).toDp()),
                false,
                null,
            )
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Button(
                    onClick = {
                        coroutineScope.launch {
                            // The cue plays even when randomGame is null, because only the launch
                            // call is behind the null check.
                            soundEffectsPlayer.prepare()
                            soundEffectsPlayer.play(SfxCue.Launch)
                            randomGame?.let { game -> launchCoordinator.launch(game, displayId, null, null) }
                        }
                    }
                ) {

                }
                launchCoordinator.Content()
            }
        }
    }
}

@Composable
private fun RandomGameCard(shortcut: ShortcutData, modifier: Modifier) {
    val entity = shortcut.entity
    // The result is keyed on the entity id, so a new shortcut with the same id reuses the cached
    // result.
    val resolved = remember(entity.id()) { ShortcutGameInfoResolver.resolve(shortcut.gameId) }
    val repository: ShortcutIndexRepository = koinInject()
    // collectAsState starts at null, so GameInfoContent first gets no indexed shortcut until the
    // repository emits; non-retro entities always pass null.
    val indexedShortcut = if (entity is RetroEntity) {
        repository.observe(entity.retroId).collectAsState(initial = null)
    } else {
        null
    }
    Card(modifier = modifier) {
        GameInfoContent(
            shortcut = shortcut,
            indexedShortcut = indexedShortcut?.value,
            resolved = resolved,
        )
    }
}

@Composable
private fun ResultLabel(
    text: String?,
) {
    // Null text emits nothing, so it takes no space in the layout.
    text?.let {
        Text(
            text = it,
            fontSize = Dimensions.bodyFontSize(),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}
