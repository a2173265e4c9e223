package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.shortcuts.data.RandomKind
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutRandomGameResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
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
