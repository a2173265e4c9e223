/*
 * Backs a settings screen for one platform shortcut by turning an observed index entry into
 * Compose state. setShortcutId starts two collectors: one maps each emission of the entry into the
 * entity, metadata, URI map and runtime name and sets loadState, and one reloads the installed
 * players whenever the platform repository reports an id change. The player list is fetched on the
 * IO dispatcher in its own job, and only when the observed platform id differs from the one
 * already in state. Edit, uninstall and reset actions are delegated to the services. Sync and
 * media reset are returned as suspend lambdas for the caller to run with a progress callback.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortcutPlatformSettingsScreenModel(
    private val context: Context,
    private val indexRepository: ShortcutIndexRepository,
    private val editService: ShortcutEditService,
    private val platformRepository: RetroPlatformRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val uninstallService: ShortcutUninstallService,
    private val settingsRepository: SettingsRepository,
    private val imageService: ShortcutImageService
) : ScreenModel {
    /**
     * Starts as Loading and stays so until the first emission. It becomes Error when the entry is
     * missing or is not a PlatformEntity, and Loaded otherwise.
     */
    val loadState = mutableStateOf<State>(State.Loading())

    var state by mutableStateOf(ShortcutPlatformSettingsState())
        private set
    private var currentPlatformId: String? = null
    /**
     * Each job is cancelled before it is replaced, so at most one of each kind runs at a time.
     */
    private var observeJob: Job? = null
    private var playersJob: Job? = null
    private var platformChangesJob: Job? = null

    /**
     * Calling this again cancels the previous entry observation and the previous id-change
     * collector before starting new ones.
     */
    fun setShortcutId(shortcutId: String) {
        currentPlatformId = shortcutId
        observeShortcut(shortcutId)
        platformChangesJob?.cancel()
        platformChangesJob = screenModelScope.launch {
            // Skip the current value; reload the players on each later change
            platformRepository.idChanges
                .drop(1)
                .collect {
                    // The platform id is read from the latest state, not captured at launch. If no
                    // entity has loaded yet, the change is ignored.
                    val platformId = state.platformEntity?.platformId

                    if (platformId != null) {
                        loadInstalledPlayers(platformId = platformId)
                    }
                }
        }
    }

    private fun observeShortcut(platformId: String) {
        observeJob?.cancel()
        observeJob = screenModelScope.launch {
            indexRepository.observe(platformId)
                .collect { data ->
                    val platformEntity = data?.entity as? PlatformEntity
                    // A null entry or a failed cast clears the entity and shows an error. The
                    // players already in state are left untouched.
                    if (platformEntity == null) {
                        state = state.copy(platformEntity = null)
                        loadState.value = State.Error(context.getString(R.string.error_invalid_game))
                        return@collect
                    }

                    // Missing or mistyped metadata falls back to one built from a default
                    // SimpleMetadata's common part.
                    val metadata = data?.metadata as? PlatformMetadata
                        ?: PlatformMetadata(SimpleMetadata().common)
                    val uriMap = PlatformUriDataHelper.toUriMap(metadata.uris)

                    // This must be computed before state is overwritten. On the first emission the
                    // old id is null, so the players load; later emissions for the same id skip
                    // the reload.
                    val isPlatformChanged = state.platformEntity?.platformId != platformEntity.platformId

                    val runtime = runtimeResolver.resolve(
                        entity = platformEntity,
                        metadata = metadata
                    )

                    // copy keeps installedPlayers and playersLoaded from the previous state.
                    state = state.copy(
                        platformEntity = platformEntity,
                        platformMetadata = metadata,
                        runtimeName = runtime.name,
                        uriMap = uriMap
                    )

                    loadState.value = State.Loaded

                    if (isPlatformChanged) {
                        loadInstalledPlayers(platformId = platformEntity.platformId)
                    }
                }
        }
    }

    fun addPath(id: String, path: String) {
        // Launched in screenModelScope, so the call is cancelled if the model is disposed.
        screenModelScope.launch { editService.updatePath(id, path) }
    }

    fun removePath(id: String, path: String) {
        screenModelScope.launch { editService.updatePath(id, path) }
    }

    fun removeIgnoredGame(platformId: String, gamePath: String) {
        screenModelScope.launch { editService.removeIgnoredGame(platformId, gamePath) }
    }

    fun setPreferredPlayer(platformId: String, preferredPlayer: String) {
        screenModelScope.launch { editService.setPreferredPlayer(platformId, preferredPlayer) }
    }

    /**
     * Nothing runs until the caller invokes the returned lambda, which then runs in the caller's
     * coroutine.
     */
    fun syncFiles(platformId: String, reset: Boolean = false): suspend ((ProgressInfo) -> Unit) -> Unit = {
        indexRepository.sync(shortcutId = platformId, reset = reset)
    }

    fun uninstallPlatform(platformEntity: PlatformEntity) {
        screenModelScope.launch { uninstallService.uninstall(platformEntity) }
    }

    /**
     * Games are processed one at a time: media first, then metadata. An exception stops the
     * remaining games.
     */
    fun resetAllGameMediaAndMetadata(platformEntity: PlatformEntity): suspend ((ProgressInfo) -> Unit) -> Unit = {
        val allGamesEntities = indexRepository.entitiesFor(
            platformId = platformEntity.id
        )
        allGamesEntities.forEach { gameEntity ->
            imageService.resetMedia(
                entity = gameEntity,
            )
            editService.resetMetadata(gameEntity.id)
        }
    }

    private fun loadInstalledPlayers(platformId: String) {
        playersJob?.cancel()
        playersJob = screenModelScope.launch {
            // While loading, the previous player list stays in state; only the flag marks it
            // stale.
            state = state.copy(playersLoaded = false)

            val players = withContext(Dispatchers.IO) {
                // prepare runs before getPlayers, and both run on the IO dispatcher.
                platformRepository.prepare()
                platformRepository.playerSource.getPlayers(platformId, context, true)
            }

            state = state.copy(
                installedPlayers = players,
                playersLoaded = true
            )
        }
    }

    /**
     * Cancels all three collectors and loaders so that none of them writes state after disposal.
     */
    override fun onDispose() {
        observeJob?.cancel()
        playersJob?.cancel()
        platformChangesJob?.cancel()
    }
}
