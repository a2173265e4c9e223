/*
 * Collects the operations settings code uses around players and emulators: folder access, path
 * checks, emulator detection and install, an install lifecycle, and the list of installed players,
 * which is exposed both as a property and as an observable Flow.
 */
package com.k2.consolelauncher.settings.domain

import androidx.compose.ui.platform.UriHandler
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.emulators.EmulatorRegistryEntry
import com.k2.consolelauncher.emulators.EmulatorStatus
import com.k2.consolelauncher.emulators.domain.EmulatorInstallResult
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import kotlinx.coroutines.flow.Flow

interface PlayerInstallGateway {
    val isInstalled: Boolean
    val installedPlayers: List<PlatformInfo>

    fun getEmulatorStatus(system: String): EmulatorStatus?
    fun listFiles(relativePath: String): List<Player>

    fun setPath(mount: suspend () -> Unit, path: String)
    /**
     * grantRetroArchFolder calls this and, when it returns false, removes the folder at the path
     * it was given.
     */
    suspend fun checkFolderAccess(source: RetroArchFolderSource): Boolean
    suspend fun verifyPath(path: String)
    suspend fun detectEmulators()
    suspend fun requestFolderAccess(path: String): List<Player>

    suspend fun fetchPlayer(type: String): Boolean
    suspend fun installEmulator(registryEntry: EmulatorRegistryEntry): EmulatorInstallResult

    suspend fun startInstall(path: String): PlayerId?
    suspend fun refreshInstall()
    fun cancelInstall()
    fun markInstalled(player: Player)

    fun clearFolders()
    fun removeFolder(path: String)
    fun resetState()
    fun applyConfig(environment: UriHandler, path: String)

    /**
     * Emits lists of strings, unlike installedPlayers, which holds PlatformInfo values.
     */
    fun observeInstalledPlayers(): Flow<List<String>>
}
