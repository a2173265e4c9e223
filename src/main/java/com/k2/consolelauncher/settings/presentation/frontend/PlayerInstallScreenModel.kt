/*
 * Backs a settings screen where the user picks a platform, sees its player apps, checks whether
 * each app's Play Store page responds, and installs the RetroArch core a player needs. Loading
 * runs load, then the platform lookup, then loadPlayers, then onPlayerSelected, and fills Compose
 * state that the UI reads. From construction on, installed cores are collected from retroArch, and
 * isCoreInstalled matches the selected player's core name against that list. An install runs as a
 * notification job with appState.isInstallingCore set around it, and a successful install ends in
 * refresh, which reloads players and reselects the earlier one by name.
 */
package com.k2.consolelauncher.settings.presentation.frontend

import android.content.Context

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformShortName
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import com.k2.consolelauncher.frontend.domain.RetroArch
import com.k2.consolelauncher.frontend.domain.RetroArchCore
import com.k2.consolelauncher.core.data.SettingsRepository

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.bookmarkData
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.emoji.Emoji
import org.kodein.emoji.smileys_emotion.face_costume.AlienMonster

class PlayerInstallScreenModel(
    private val soundEffects: SoundEffectsPlayer,
    private val platformRepository: RetroPlatformRepository,
    private val appState: AppState,
    private val retroArch: RetroArch,
    private val settingsRepository: SettingsRepository,
    private val httpClient: HttpClient,
    private val context: Context
) : ScreenModel {
    val selectedSystem = mutableStateOf<PlatformInfo?>(null)
    val selectedPlayer = mutableStateOf<Player?>(null)
    val players = mutableStateListOf<Player>()
    /**
     * Starts true, so the page counts as present until a check says otherwise. A new selection
     * does not reset it, so it keeps the last result until that player's check finishes.
     */
    val playerPageExists = mutableStateOf(true)
    /**
     * Updated only when a non-null player is selected.
     */
    val playerHasCore = mutableStateOf(false)

    private val platforms = mutableListOf<PlatformInfo>()
    /**
     * Filled from playerSource, while players is filled from the cached platform data. loadPlayers
     * replaces both lists together.
     */
    private val allPlayers = mutableStateListOf<Player>()
    val installedCores = mutableStateOf<List<RetroArchCore>>(emptyList())
    /**
     * Becomes true on the first emission of installed cores and is never set back to false.
     */
    val coresLoaded = mutableStateOf(false)

    init {
        // Collection lasts as long as screenModelScope, and each emission replaces the whole list.
        screenModelScope.launch(Dispatchers.Main) {
            retroArch.installedCores.collect {
                installedCores.value = it
                coresLoaded.value = true
            }
        }
    }

    override fun onDispose() {}

    /**
     * Only a 2xx status counts as existing, so a 404 gives false. Any exception, such as a network
     * failure, also gives false and is not passed on.
     */
    private suspend fun webpageExists(url: String): Boolean {
        return try {
            val response: HttpResponse = httpClient.request {
                method = HttpMethod.Get
                url(url)
            }
            response.status.value in 200..299
        } catch (e: Exception) {
            false
        }
    }

    val selectedPlayerValue: Player? get() = selectedPlayer.value
    /**
     * False when no player is selected or the player has no coreName. Otherwise the core name must
     * exactly equal the name of an installed core.
     */
    val isCoreInstalled: Boolean
        get() = selectedPlayer.value?.coreName?.let { coreName ->
            installedCores.value.map { it.name }.contains(coreName)
        } ?: false

    /**
     * Copies the cache's platforms into platforms on the Main dispatcher, clearing the old entries
     * first so that the list is replaced rather than appended to.
     */
    private suspend fun load() {
        platformRepository.loadPlatforms()
        val cache = platformRepository.cache
        cache.ensureLoaded()
        val platformsFromCache = cache.platformsByName.values.toList()
        withContext(Dispatchers.Main) {
            with(platforms) {
                clear()
                addAll(platformsFromCache)
            }
        }
    }

    /**
     * PlatformShortName.of only decides whether a lookup happens. The match itself compares
     * shortName.value with the raw systemName string. With no match or a null name, the first
     * platform is used, and with no platforms nothing is selected. Players load in a separately
     * launched coroutine, so this function returns before they arrive.
     */
    suspend fun loadAndSelectInitialSystem(systemName: String?, context: Context) {
        load()

        val systemShortName = systemName?.let { PlatformShortName.of(it) }
        val initialPlatform = if (systemShortName != null) {
            platforms.find { it.shortName.value == systemName }
        } else null

        val resultingPlatform = initialPlatform ?: platforms.firstOrNull()
        resultingPlatform?.let {
            screenModelScope.launch(Dispatchers.IO) {
                selectedSystem.value = it
                loadPlayers(it, context)
                // Selects the first cached player, or null when the platform has none.
                onPlayerSelected(players.firstOrNull())
            }
        }
    }

    private suspend fun loadPlayers(platform: PlatformInfo, context: Context) {
        // Get players for the platform from the repository
        val retroArchPlayers = with(platformRepository.playerSource) {
            getPlayers(
                platform.shortName.value, context,
                false
            )
        }
        // Get players from cached platform data
        val cachedPlayers = platformRepository.cache.getPlatform(platform.shortName.value)?.players ?: emptyList()
        // Same as withContext(Dispatchers.Main). Both Compose lists change on the main thread.
        with(Dispatchers.Main) {
            withContext(this) {
                allPlayers.clear()
                allPlayers.addAll(retroArchPlayers)
                players.clear()
                players.addAll(cachedPlayers)
            }
        }
    }

    fun onInitialSystemChanged(systemName: String) {
        screenModelScope.launch(Dispatchers.IO) {
            loadAndSelectInitialSystem(systemName, context)
        }
    }

    /**
     * Returns quietly when there is no player or no coreName. A failed install shows a message and
     * skips both the success sound and the refresh.
     */
    suspend fun onInstallRetroArchCore() {
        try {
            val core = selectedPlayerValue?.coreName ?: return
            retroArch.installCore(core)
        } catch (e: Exception) {
            // Falls back to "Unknown error" when the exception has no message.
            NotificationManager.showMessage(context.getString(R.string.error_failed_to, e.message ?: "Unknown error"))
            return
        }

        soundEffects.playSuccess()
        refresh(context)
    }

    fun onPlayerSelected(player: Player?) {
        selectedPlayer.value = player
        player?.let {
            playerHasCore.value = player.coreName != null
            screenModelScope.launch(Dispatchers.IO) {
                // Each selection starts its own check; a result that finishes after another player
                // was selected is dropped.
                val url = "https://play.google.com/store/apps/details?id=${it.packageName}"
                val exists = webpageExists(url)
                withContext(Dispatchers.Main) {
                    if (selectedPlayer.value != it) return@withContext
                    playerPageExists.value = exists
                }
            }
        }
    }

    fun onRetroArchFolderSelected(directory: PlatformFile?) {
        // A null directory, for example when no folder was picked, is ignored.
        directory ?: return

        screenModelScope.launch(Dispatchers.IO) {
            if (!RetroArch.isValidFolder(directory)) {
                NotificationManager.showWarning(
                    context.getString(R.string.error_retroarch_folder_invalid),
                    NotificationDuration.Long
                )
                return@launch
            }

            // Save the selected directory
            val folderBookmark = directory.bookmarkData().bytes
            // Stores the folder's bookmark bytes and changes only retroArchFolder through copy,
            // leaving the other integration settings as they were.
            settingsRepository.updateIntegrations { it.copy(retroArchFolder = folderBookmark) }
        }
    }

    fun onRetroArchInstallAction() {
        // Set before the job is queued, so it is already true while the job waits. The finally
        // block clears it after success, failure or an early return.
        appState.isInstallingCore = true

        soundEffects.playConfirm()
        NotificationManager.enqueueJob(
            Emoji.AlienMonster,
            context.getString(R.string.title_installing_core)
        ) {
            try {
                onInstallRetroArchCore()
            } finally {
                appState.isInstallingCore = false
            }
        }
    }

    /**
     * Reselects by name after reloading. If the earlier player, for example one named A, is gone
     * from the new list, the selection becomes null rather than falling back to the first player.
     * The first player is used only when nothing was selected before.
     */
    private suspend fun refresh(context: Context) {
        val platform = selectedSystem.value ?: return
        val previousSelection = selectedPlayerValue

        loadPlayers(platform, context)

        withContext(Dispatchers.Main) {
            val next = if (previousSelection != null) {
                players.firstOrNull { it.name == previousSelection.name }
            } else {
                players.firstOrNull()
            }
            onPlayerSelected(next)
        }
    }
}
