/*
 * Watches one indexed shortcut and, when its entity is a RetroEntity, also watches the indexed
 * shortcut named by that entity's platformId, then copies both into the screen model's state.
 * flatMapLatest swaps in a new combined stream on each shortcut emission, so a platform stream
 * tied to an older shortcut value stops feeding results. Each emitted pair either clears the
 * entities and sets an error load state, or stores entities and metadata, sets Loaded and records
 * the achievement id. Installed players are fetched in a separate job on the model's scope, only
 * when the platform id differs from the one already in state. collect suspends for as long as the
 * repository streams keep emitting.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class ObserveShortcutCoroutine(
    private val model: ShortcutRetroSettingsScreenModel,
    private val shortcutId: String
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke() {
        model.indexRepository.observeShortcut(shortcutId)
            .flatMapLatest { shortcut ->
                val retroEntity = shortcut?.entity as? RetroEntity
                // The platform is observed as another indexed shortcut keyed by the retro entity's
                // platformId; a missing or non-retro shortcut yields a null pair.
                if (retroEntity != null) combine(
                    flowOf(shortcut),
                    model.indexRepository.observeShortcut(retroEntity.platformId)
                ) { roms, platforms -> roms to platforms }
                else flowOf(null to null)
            }
            .collect { (shortcut, platform) ->
                val retroEntity = shortcut?.entity as? RetroEntity
                val platformEntity = platform?.entity as? PlatformEntity

                // A retro shortcut whose platform shortcut is missing, or whose entity is not a
                // PlatformEntity, counts as a failure just like a missing shortcut.
                if (shortcut == null || platform == null || retroEntity == null || platformEntity == null) {
                    model.setScreenState(model.getScreenState().copy(
                        retroEntity = null,
                        platformEntity = null
                    ))

                    model.loadState.value = State.Error(model.context.getString(R.string.error_failed_to_get_rom))

                    return@collect
                }

                val shortcutPlatformId = platformEntity.id

                // Missing or mistyped metadata falls back to a default built from SimpleMetadata's
                // common part, so this branch never stores null metadata.
                val retroMetadata = shortcut.metadata as? RetroMetadata
                    ?: RetroMetadata(SimpleMetadata().common)
                val platformMetadata = platform.metadata as? PlatformMetadata
                    ?: PlatformMetadata(SimpleMetadata()
                        .common)

                // Players are reloaded only when the platform changed
                val firstTime = model.getScreenState().platformEntity?.id != shortcutPlatformId

                model.setScreenState(model.getScreenState().copy(
                    retroEntity = retroEntity,
                    platformEntity = platformEntity,
                    retroMetadata = retroMetadata,
                    platformMetadata = platformMetadata
                ))
                model.loadState.value = State.Loaded

                // For example, if state holds platform A and the new emission also points at A, no
                // reload happens; if it points at B, the old job is cancelled and B's players are
                // loaded.
                if (firstTime) {
                    // Cancelling first stops a slower load for the previous platform from
                    // overwriting the new list.
                    model.playersJob?.cancel()
                    model.playersJob = model.screenModelScope.launch {
                        model.setScreenState(model.getScreenState().copy(playersLoaded = false))
                        // ensureLoaded runs before getPlayers, and both run off the main thread.
                        val players = withContext(Dispatchers.IO) {
                            model.platformRepository.ensureLoaded()
                            model.platformRepository.playerSource.getPlayers(shortcutPlatformId, model.context, true)
                        }
                        model.setScreenState(model.getScreenState().copy(
                            installedPlayers = players,
                            playersLoaded = true
                        ))
                    }
                }

                // This runs on every successful emission, even when the platform is unchanged, so
                // achievement edits still reach the state.
                model.setScreenState(model.getScreenState().copy(
                    achievementId = retroEntity.achievementId
                ))
            }
    }
}
