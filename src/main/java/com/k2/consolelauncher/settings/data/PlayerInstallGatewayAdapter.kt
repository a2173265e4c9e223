/*
 * Implements PlayerInstallGateway by handing each call to an injected collaborator: the platform
 * repository and its cache, RetroArch, the emulator update manager and installer, the shortcut
 * index, settings, HTTP, sound effects or notifications. The adapter holds only read-only
 * references and keeps no mutable state of its own. Most methods are one-line delegations. The
 * longer paths open a store page for a player's package, probe a URL over HTTP, and store a
 * verified RetroArch folder as Base64 bookmark bytes in the integration settings.
 */
package com.k2.consolelauncher.settings.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.platform.UriHandler
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutIdPrefix
import com.k2.consolelauncher.emulators.EmulatorRegistryEntry
import com.k2.consolelauncher.emulators.EmulatorStatus
import com.k2.consolelauncher.emulators.domain.EmulatorInstallResult
import com.k2.consolelauncher.emulators.domain.EmulatorInstaller
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager
import com.k2.consolelauncher.frontend.data.platforms.RetroIntentParser
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import com.k2.consolelauncher.frontend.domain.RetroArch
import com.k2.consolelauncher.settings.domain.PlayerInstallGateway
import com.k2.consolelauncher.settings.domain.RetroArchFolderSource
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import io.github.vinceglb.filekit.bookmarkData
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Adapter that fulfills the player-install gateway contract.
 */
class PlayerInstallGatewayAdapter(
    private val sfxPlayer: SoundEffectsPlayer,
    private val platformRepository: RetroPlatformRepository,
    private val resumeResetSuppressor: ResumeResetSuppressor,
    private val retroArch: RetroArch,
    private val httpClient: HttpClient,
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val emulatorUpdateManager: EmulatorUpdateManager,
    private val emulatorInstaller: EmulatorInstaller,
    private val indexRepository: ShortcutIndexRepository
) : PlayerInstallGateway {

    /**
     * Read once when the adapter is built, so later changes to the installer's availability are
     * not seen here.
     */
    override val isInstalled: Boolean = emulatorInstaller.isAvailable
    override val installedPlayers get() = platformRepository.platformCache.listPlatforms()
    /**
     * Each emission of the core list is turned into just the cores' file names.
     */
    override fun observeInstalledPlayers() = retroArch.cores.map { it.map { s -> s.fileName } }

    override fun markInstalled(player: com.k2.consolelauncher.frontend.data.platforms.model.Player) {
        // The player's am-start arguments are parsed back into an Intent, and its component names
        // the package to look up.
        val componentName = RetroIntentParser.parseIntent(player.amStartArguments)?.getComponent()
        // A null component leaves no package to show, so nothing is opened.
        val packageName = componentName?.getPackageName() ?: return

        val vendingIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // NEW_TASK is needed because the activity is started from a plain Context, not an
        // Activity.
        vendingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivityOrNotify(vendingIntent)
    }

    override suspend fun refreshInstall() {
        platformRepository.initialize()
    }

    override suspend fun verifyPath(coreName: String) {
        retroArch.downloadCore(coreName)
    }

    override fun setPath(job: suspend () -> Unit, message: String) {
        // The suspend job runs under a download-icon notification that shows the given message.
        NotificationManager.showJob(NotificationIcon.Download, message) { job() }
    }

    override fun cancelInstall() {
        sfxPlayer.playButton()
    }

    override suspend fun fetchPlayer(url: String): Boolean {
        return try {
            val response = httpClient.get(url)
            // Only a 2xx status counts as success, so 204 gives true and 404 gives false.
            response.status.value in 200..299
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, such as a network error or a malformed URL, is reported as false.
            false
        }
    }

    override fun applyConfig(launcher: UriHandler, query: String) {
        // Opens a web search for the query through the UriHandler, which leaves the choice of app
        // to the platform.
        launcher.openUri("https://www.google.com/search?q=${query}")
    }

    override suspend fun requestFolderAccess(platformId: String) =
        platformRepository.installedPlayerResolver.getInstalledPlayersForPlatform(PlatformShortName(platformId), context, false)

    /**
     * Saves the folder's content as Base64 in the settings once RetroArch accepts the folder.
     */
    override suspend fun checkFolderAccess(source: RetroArchFolderSource): Boolean {
        // The cast requires the source to be a PlatformFileFolderSource; any other type throws
        // here.
        val file = (source as PlatformFileFolderSource).file
        if (!RetroArch.verifyFolder(file)) {
            return false
        }
        // The bookmark bytes are read on the IO dispatcher so the caller's thread is not blocked.
        val content = withContext(Dispatchers.IO) { file.bookmarkData() }
        // NO_WRAP keeps the encoded value on one line with no newlines.
        val configBytes = Base64.encodeToString(content.bytes, Base64.NO_WRAP)
        settingsRepository.updateIntegrations { it.copy(retroArchFolderBytes = configBytes) }
        return true
    }

    override suspend fun detectEmulators() {
        emulatorUpdateManager.refresh()
    }

    override fun getEmulatorStatus(packageName: String): EmulatorStatus? {
        // Searches the current snapshot of statuses; the first entry with a matching package wins,
        // or null if none match.
        return emulatorUpdateManager.statuses.value.find { it.entry.packageName == packageName }
    }

    override suspend fun installEmulator(entry: EmulatorRegistryEntry): EmulatorInstallResult {
        return emulatorInstaller.install(entry)
    }

    override fun clearFolders() {
        resumeResetSuppressor.setSuppressed(true)
    }

    override fun removeFolder(message: String) {
        NotificationManager.showError(message, NotificationDuration.Long)
    }

    override fun resetState() {
        sfxPlayer.playSuccess()
    }

    /**
     * An unknown platform id yields an empty list rather than null.
     */
    override fun listFiles(platformId: String) =
        platformRepository.platformCache.findInfo(platformId)?.playerList ?: emptyList()

    override suspend fun startInstall(platformId: String): PlayerId? {
        // The index key joins the platform prefix and the id; metadata of another type becomes
        // null through the safe cast.
        val metadata = indexRepository.getMetadata(ShortcutIdPrefix.PLATFORM + platformId) as? PlatformMetadata
        // Null when there is no metadata or no preferred player; otherwise the stored value is
        // wrapped as a PlayerId.
        return metadata?.preferredPlayer?.let { PlayerId(it) }
    }
}
