package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.emulators.EmulatorRegistryEntry
import com.k2.consolelauncher.emulators.EmulatorStatus
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import kotlinx.coroutines.flow.Flow
import unnamed.DispatchEnv
import unnamed.EmulatorMount

interface PlayerInstallGateway {
    val isInstalled: Boolean
    val installedPlayers: List<Player>

    fun getEmulatorStatus(system: String): EmulatorStatus
    fun listFiles(relativePath: String): List<String>

    fun setPath(mount: EmulatorMount, path: String)
    /**
     * Suspends; grantRetroArchFolder treats a false result as access denied.
     */
    suspend fun checkFolderAccess(source: RetroArchFolderSource): Boolean
    suspend fun verifyPath(path: String)
    suspend fun detectEmulators()
    suspend fun requestFolderAccess(path: String)

    suspend fun fetchPlayer(type: String)
    suspend fun installEmulator(registryEntry: EmulatorRegistryEntry)

    suspend fun startInstall(path: String)
    suspend fun refreshInstall()
    /**
     * Not suspending, so it can be called from outside a coroutine.
     */
    fun cancelInstall()
    fun markInstalled(player: Player)

    fun clearFolders()
    fun removeFolder(path: String)
    fun resetState()
    fun applyConfig(environment: DispatchEnv, path: String)

    /**
     * Stream of the installed players, unlike the installedPlayers snapshot, which is read once.
     */
    fun observeInstalledPlayers(): Flow<List<Player>>
}
