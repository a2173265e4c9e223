package com.k2.consolelauncher.settings.presentation.frontend

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.emulators.EmulatorStatus
import com.k2.consolelauncher.emulators.domain.EmulatorInstallResult
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import com.k2.consolelauncher.settings.data.PlatformFileFolderSource
import com.k2.consolelauncher.settings.domain.PlayerInstallGateway
import com.k2.consolelauncher.settings.domain.grantRetroArchFolder

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.presentation.components.InstallCardId
import com.k2.consolelauncher.emulators.EmulatorUpdateState
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the shared player-install flow.
 *
 * Owns the player install state and install/verify actions. The caller supplies:
 * - [gateway] — the [PlayerInstallGateway] implementation (emulator-store and file access);
 * - [stringResolver] — localized strings for error messages;
 * - [ioDispatcher] — background work (system and player selection, player reloads);
 * - [mainDispatcher] — list updates and state writes that follow background work.
 */
class PlayerInstallViewModel(
    /**
     * The gateway abstracting emulator-store and file-access calls. The caller supplies
     * this implementation so the ViewModel itself holds no platform references.
     */
    private val gateway: PlayerInstallGateway,
    /** Localized-string resolver. */
    val stringResolver: StringResolver,
    /** Dispatcher for background selection and loading work. */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    /** Dispatcher for list updates and state writes after background work. */
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    // ── Player install state ─────────────────────────────────────────
    /** Currently selected system (platform). */
    var selectedSystem by mutableStateOf<PlatformInfo?>(null)
    /** Currently selected player within the system. */
    var selectedPlayer by mutableStateOf<Player?>(null)
    val allPlayers = mutableStateListOf<Player>()
    /** Whether the selected player can be installed from its store page. */
    var playerInstallable by mutableStateOf(true)

    // Emulator state
    var hasPlayerId by mutableStateOf(false)
    var emulatorStatus by mutableStateOf<EmulatorStatus?>(null)

    // Lists
    val systems = ArrayList<PlatformInfo>()
    val installedPlayers = mutableStateListOf<Player>()

    // Ids of installed players, kept current from the gateway's observable flow.
    var installedPlayerIds by mutableStateOf(emptyList<String>())

    // True once the installed-ids flow has emitted at least once.
    var loaded by mutableStateOf(false)

    init {
        // Keep installedPlayerIds current from the gateway.
        viewModelScope.launch(mainDispatcher) {
            // Until the first emission installedPlayerIds is empty, and initialPlayer then counts
            // every installed player as having its core.
            gateway.observeInstalledPlayers().collect { installedPlayerIds = it; loaded = true }
        }
    }

    suspend fun load() {
        gateway.refreshInstall()
        val systemsList = gateway.installedPlayers
        withContext(mainDispatcher) {
            systems.clear()
            systems.addAll(systemsList)
        }
        gateway.detectEmulators()
    }

    suspend fun loadAndSelectInitialSystem(preSelectedShortName: String?) {
        load()

        val preSelectedPlatform = preSelectedShortName?.let { PlatformShortName.of(it) }

        val targetSystem = preSelectedPlatform?.let {
            // A null name, one that PlatformShortName.of maps to null, or one matching no system
            // falls back to the first system; with no systems nothing is selected.
            systems.firstOrNull { s -> s.platform.shortname.value == preSelectedShortName }
        } ?: systems.firstOrNull()
        if (targetSystem != null) {
            // Selection runs in the background, so this function returns before selectedSystem and
            // the player lists are set.
            viewModelScope.launch(ioDispatcher) {
                selectedSystem = targetSystem
                loadPlayers(targetSystem)
                val playerToSelect = initialPlayer(targetSystem.platform.shortname.value)
                onPlayerSelected(playerToSelect)
            }
        }
    }

    private suspend fun loadPlayers(system: PlatformInfo) {
        val installed = gateway.requestFolderAccess(system.platform.shortname.value)
        val emuList = gateway.listFiles(system.platform.shortname.value)
        withContext(mainDispatcher) {
            installedPlayers.clear()
            installedPlayers.addAll(installed)

            allPlayers.clear()
            allPlayers.addAll(emuList)
        }
    }

    private suspend fun initialPlayer(shortName: String): Player? {
        val coreName = gateway.startInstall(shortName)?.value
        // Keeps the order of allPlayers, so each preference below picks the earliest such player
        // in that list.
        val installedList = allPlayers.filter {
            it in installedPlayers
        }

        // Prefer the stored player, then one whose core is installed (or that needs none),
        // then any installed player, then any player at all.
        return installedList.firstOrNull { coreName != null && it.playerId.value == coreName }
            ?: installedList.firstOrNull { it.libretroLibraryName == null || !loaded || installedPlayerIds.contains(it.libretroLibraryName) }
            ?: installedList.firstOrNull()
            ?: allPlayers.firstOrNull()
    }

    /**
     * False when no player is selected or it has no libretro library name, whatever the installed
     * ids hold.
     */
    val isSelectedPlayerInstalled: Boolean
        get() = selectedPlayer?.libretroLibraryName?.let { it in installedPlayerIds } ?: false

    fun onPlayerSelected(player: Player?) {
        selectedPlayer = player
        // Clearing the selection leaves hasPlayerId, playerInstallable and emulatorStatus as the
        // previous player set them.
        if (player == null) return
        hasPlayerId = player.libretroLibraryName != null

        // Installability and emulator status are resolved in the background;
        // a player without a package name is not installable.
        viewModelScope.launch(ioDispatcher) {
            // A packageName getter that throws is treated the same as a player without a package
            // name.
            val packageName = runCatching { player.packageName }.getOrNull()
            // Short-circuits, so fetchPlayer is never called without a package name.
            val installable = packageName != null &&
                gateway.fetchPlayer("https://play.google.com/store/apps/details?id=$packageName")
            val status = packageName?.let { gateway.getEmulatorStatus(it) }
            withContext(mainDispatcher) {
                if (selectedPlayer != player) return@withContext
                playerInstallable = installable
                emulatorStatus = status
            }
        }
    }

    /** The card's subtitle: the emulator's registry display name when known, else the name after its first " - " part. */
    fun describePlayer(player: Player): String {
        // Example: "Sony - PlayStation - Core" gives "PlayStation - Core"; a name without " - "
        // gives an empty string.
        val base = player.name.split(" - ").drop(1).joinToString(" - ")
        // The registry title is looked up only for players that have no libretro library name.
        if (player.libretroLibraryName == null) {
            val packageName = runCatching { player.packageName }.getOrNull()
            if (packageName != null) {
                val title = gateway.getEmulatorStatus(packageName)?.entry?.displayName
                if (!title.isNullOrBlank()) return title
            }
        }
        return base
    }

    suspend fun onInstallEmulator() {
        // Does nothing until the background lookup in onPlayerSelected has set a status.
        val status = emulatorStatus ?: return
        val result = gateway.installEmulator(status.entry)
        when (result) {
            is EmulatorInstallResult.Failed -> {
                // On failure the formatted message goes to the gateway and no reset or refresh
                // follows.
                gateway.removeFolder(stringResolver.format(result.message, id = R.string.install_failed_msg))
            }
            else -> {
                // Every result other than Failed resets the gateway and reloads the players.
                gateway.resetState()
                refresh()
            }
        }
    }

    suspend fun onInstallRetroArchCore() {
        try {
            // Returning here on a missing player or core also skips the reset and refresh below.
            val player = selectedPlayer ?: return
            val coreName = player.libretroLibraryName ?: return
            gateway.verifyPath(coreName)
        } catch (e: Exception) {
            // A failed verify is reported and returns early, so the state is not reset.
            gateway.removeFolder(stringResolver.format(e.message ?: "Unknown error", id = R.string.installation_failed_with_msg))
            return
        }
        gateway.resetState()
        refresh()
    }

    suspend fun refresh() {
        val system = selectedSystem ?: return
        // Captured before the reload so the same player can be found again afterwards.
        val currentPlayer = selectedPlayer
        gateway.detectEmulators()
        withContext(ioDispatcher) {
            loadPlayers(system)
        }
        withContext(mainDispatcher) {
            val newPlayer = if (currentPlayer != null) {
                // Matched by name because loadPlayers replaces the list contents.
                allPlayers.firstOrNull { it.name == currentPlayer.name }
            } else null
            if (newPlayer != null) {
                onPlayerSelected(newPlayer)
            } else {
                // The previous player is gone, so the initial choice is made again.
                onPlayerSelected(initialPlayer(system.platform.shortname.value))
            }
        }
    }

    // ── UI action wrappers ───────────────────────────────────────────

    /**
     * The emulator card is offered when the installer can be used and the selected player's
     * emulator is missing or has an update.
     */
    fun canOfferEmulatorInstall(): Boolean {
        val state = emulatorStatus?.state ?: return false
        return gateway.isInstalled &&
            (state == EmulatorUpdateState.NOT_INSTALLED || state == EmulatorUpdateState.UPDATE_AVAILABLE)
    }

    /**
     * Runs the action of an install card. Every card first keeps the launcher's tabs on return
     * and plays the button sound through the gateway; the installs run as notification jobs.
     */
    fun onInstallCardClick(id: InstallCardId, uriHandler: UriHandler, sounds: SoundEffects) {
        gateway.clearFolders()
        gateway.cancelInstall()
        when (id) {
            InstallCardId.AppStore -> selectedPlayer?.let { gateway.markInstalled(it) }
            InstallCardId.InstallCore ->
                gateway.setPath(::onRetroArchInstallAction, stringResolver.get(R.string.installing_retroarch_core))
            InstallCardId.InstallEmulator ->
                gateway.setPath(::onEmulatorInstallAction, stringResolver.get(R.string.installing_emulator))
            // A missing platform is left out of the query.
            InstallCardId.SearchWeb -> selectedPlayer?.let { player ->
                gateway.applyConfig(uriHandler, "${selectedSystem?.platform?.name?.value?.let { "$it " }.orEmpty()}${describePlayer(player)} Android emulator")
            }
            InstallCardId.GiveAccess, InstallCardId.SearchPlayer -> Unit
        }
    }

    /** Grants [directory] as RetroArch's folder. */
    suspend fun onRetroArchFolderSelected(directory: PlatformFile) =
        grantRetroArchFolder(gateway, PlatformFileFolderSource(directory), stringResolver.get(R.string.location))

    /** Installs the RetroArch core of the selected player. */
    suspend fun onRetroArchInstallAction() = onInstallRetroArchCore()

    /** Loads the systems and selects [system], or the first one. */
    suspend fun onInitialSystemChanged(system: String?) = loadAndSelectInitialSystem(system)

    /** Installs the selected emulator. */
    suspend fun onEmulatorInstallAction() = onInstallEmulator()
}
