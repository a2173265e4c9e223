package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.pause.PauseActionButton
import com.k2.consolelauncher.core.presentation.pause.PauseCard
import com.k2.consolelauncher.core.presentation.pause.PauseChip
import com.k2.consolelauncher.core.presentation.pause.pauseInitialFocus
import com.k2.consolelauncher.shortcuts.data.RandomKind
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutRandomGameResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.ui.theme.ClRingRoom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Wires a [RandomPickModel] for [pools] to the launch coordinator and hands
 * [content] the resulting [RandomGameUi]. Opening a game plays the feedback
 * sounds, calls [onDismiss] and launches the game on the hosting display.
 */
@Composable
fun RandomGameHost(
    pools: List<RandomPool>,
    onDismiss: () -> Unit,
    content: @Composable (RandomGameUi) -> Unit,
) {
    val soundEffects = LocalSoundEffects.current
    // Display hosting this view, captured at composition; launches target it.
    val launchDisplayId = LocalView.current.display?.displayId
    val scope = rememberCoroutineScope()
    val coordinator = rememberShortcutLaunchCoordinator()
    // Keyed on the pool ids only, so a new list with the same ids keeps the current model and its
    // state; changing the set of ids builds a fresh model.
    val model = remember(pools.map { it.id }) { RandomPickModel(pools) }

    // Runs once per model instance; a rebuilt model is started again because the effect restarts
    // on the new key.
    LaunchedEffect(model) { model.start() }
    val selectedId = model.selectedId.value
    val game = model.result.value

    content(
        RandomGameUi(
            selectedId = selectedId,
            game = game,
            onSelect = { id -> scope.launch { model.select(id) } },
            onAnother = { scope.launch { model.another() } },
            onOpen = { data, source ->
                scope.launch {
                    // Sounds play before dismissing so they start while the dialog is still up;
                    // the launch comes last.
                    soundEffects.playButton()
                    soundEffects.playLaunch()
                    // Dismissal happens before the launch so the dialog is gone when the game
                    // starts on the captured display.
                    onDismiss()
                    // A null display id is passed through as is when the view had no display at
                    // composition.
                    coordinator.launch(data, launchDisplayId, controllerScope = source)
                }
            },
            art = { entity -> RandomGameImage(entity, Modifier, null, null) },
        ),
    )

    // Rendered after the content so the launch overlay draws above the card.
    coordinator.Render()
}

/**
 * The random game's card: the pool choice (only with more than one pool), the rolled game (its
 * art and title) or, with none, the empty text, then [footer].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RandomGameContent(ui: RandomGameUi, pools: List<RandomPool>, modifier: Modifier = Modifier, footer: @Composable () -> Unit) {
    PauseCard("pauseCard:random", stringResource(R.string.dock_game_randomizer), modifier) {
        if (pools.size > 1) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp), verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp)) {
                // A chip is selected when its pool is the model's; choosing one draws from that pool.
                for (pool in pools) PauseChip("random-scope:" + pool.id, pool.label, pool.id == ui.selectedId) { ui.onSelect(pool.id) }
            }
        }
        val game = ui.game
        if (game != null) {
            Row(
                Modifier.fillMaxWidth().testTag("pauseRandomGame"),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.size(64.dp), contentAlignment = Alignment.Center) { ui.art(game.entity) }
                Text(game.runtimeInfo.displayTitle, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        } else {
            Text(stringResource(R.string.random_game_empty), Modifier.testTag("pauseRandomEmpty"), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
        footer()
    }
}

/**
 * Open (only while a game is rolled; it takes the first focus when [enabled]) and another, which
 * draws again from the chosen pool.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RandomGameFooter(ui: RandomGameUi, enabled: Boolean) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp), verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp)) {
        val game = ui.game
        // With no game rolled the open callback is never called (as compiled, with no launch source).
        if (game != null) {
            PauseActionButton("random-open", stringResource(R.string.random_game_open), true, { ui.onOpen(game, null) }, Modifier.pauseInitialFocus(enabled))
        }
        PauseActionButton("random-another", stringResource(R.string.random_game_another), false, ui.onAnother)
    }
}

/** Image of [entity] for the random game card. */
@Composable
fun RandomGameImage(
    entity: ShortcutEntity,
    modifier: Modifier,
    contentDescription: String?,
    selected: Boolean?,
) {
    // The string is the fallback slot key used when the entity has no image of its own.
    val image = rememberSlotImageResolution(entity, "randomgame.default.image")
    val scraping = rememberScrapingIds().isScrapingId(entity.id)
    renderImageContent(
        image.model,
        scraping,
        modifier,
        image.resolved,
        contentScale = ContentScale.Fit,
        contentDescription = contentDescription,
    )
}

/**
 * Pool backed by the library [ShortcutRandomGameResolver]. The resolved
 * entity is mapped back to full [ShortcutData] via the index repository.
 */
internal fun libraryRandomPool(
    resolver: ShortcutRandomGameResolver,
    repository: ShortcutIndexRepository,
    poolId: String,
    label: String,
    kind: RandomKind,
): RandomPool = RandomPool(poolId, label) { viewKey ->
    resolver.getRandomGame(viewKey?.value, kind)?.let { entity ->
        repository.shortcutData(entity.id).first()
    }
}
