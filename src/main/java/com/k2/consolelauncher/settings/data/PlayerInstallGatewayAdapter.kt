package com.k2.consolelauncher.settings.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.emulators.EmulatorRegistryEntry
import com.k2.consolelauncher.emulators.EmulatorStatus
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
import unnamed.DispatcherProvider
import unnamed.HttpProvider
import unnamed.RommDbAction
import unnamed.UrlLauncher
import unnamed.get
import unnamed.map
import unnamed.withCoroutineContext

/**
 * Adapter that fulfills the player-install gateway contract.
 */
class PlayerInstallGatewayAdapter(
    private val sfxPlayer: SoundEffectsPlayer,
    private val platformRepository: RetroPlatformRepository,
    private val resumeResetSuppressor: ResumeResetSuppressor,
    private val retroArch: RetroArch,
    private val httpClient: HttpProvider,
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val emulatorUpdateManager: EmulatorUpdateManager,
    private val emulatorInstaller: EmulatorInstaller,
    private val indexRepository: ShortcutIndexRepository
) : PlayerInstallGateway {

    /**
     * Read once at construction; later installs do not change this value.
     */
    override val isInstalled: Boolean = emulatorInstaller.isInstalled
    override val installedPlayers get() = platformRepository.cache.getInstalledPlayers()
    /**
     * Each core is reduced to its file name, so consumers compare by file name only.
     */
    override val installedPlayersFlow = retroArch.coresFlow.map { it.map { s -> s.fileName } }

    override fun openStorePage(player: com.k2.consolelauncher.frontend.data.platforms.model.Player) {
        val componentName = RetroIntentParser.parseIntent(player.amStartArguments).getComponent()
        // A null component makes this null, and the store URI then carries the text "null" as its
        // id.
        val packageName = componentName?.getPackageName()

        val vendingIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // NEW_TASK is required because the start comes from a plain Context that may not be an
        // Activity.
        vendingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivityOrNotify(vendingIntent)
    }

    override suspend fun refreshInstall() {
        platformRepository.initialize()
    }

    override suspend fun downloadCore(coreName: String) {
        retroArch.downloadCore(coreName)
    }

    override fun sendCoreDownloadJob(job: suspend () -> Unit, message: String) {
        NotificationManager.showJob(NotificationIcon.Download, message) { job() }
    }

    override fun cancelInstall() {
        sfxPlayer.cancelPending()
    }

    override suspend fun webpageExists(url: String): Boolean {
        // Any failure, such as a bad URL or an unreachable host, yields false instead of
        // propagating.
        return try {
            val response = httpClient.get(url)
            // Only 2xx codes count as existing; redirects and errors report false.
            response.status.value in 200..299
        } catch (e: Exception) {
            false
        }
    }

    override fun openWebSearch(launcher: UrlLauncher, query: String) {
        // The query is inserted as given without URL encoding, so callers must pass text that is
        // already valid in a URL.
        launcher.open("https://www.google.com/search?q=${query}")
    }

    override suspend fun installedPlayersFor(platformId: String) =
        platformRepository.installedPlayerResolver.getInstalledPlayersForPlatform(platformId, context, false)

    /**
     * Saves the folder's content as Base64 in the settings once RetroArch accepts the folder.
     */
    override suspend fun verifyAndSaveFolder(source: RetroArchFolderSource): Boolean {
        // Throws ClassCastException for any other RetroArchFolderSource, so callers must pass a
        // PlatformFileFolderSource.
        val file = (source as PlatformFileFolderSource).file
        // A rejected folder returns false before anything is read, so the stored setting keeps its
        // previous value.
        if (!RetroArch.verifyFolder(file)) {
            return false
        }
        // The read runs on the IO dispatcher so a large folder does not block the caller's
        // context.
        val content = withCoroutineContext(DispatcherProvider.IO) { file.readContent() }
        // NO_WRAP keeps the encoding on one line with no newline characters, so the whole value is
        // a single setting string.
        val configBytes = Base64.encodeToString(content.bytes, Base64.NO_WRAP)
        settingsRepository.integrationsSlot.rommDbSet(RommDbAction(configBytes, 22))
        return true
    }

    override suspend fun detectEmulators() {
        emulatorUpdateManager.refresh()
    }

    override fun getEmulatorStatus(packageName: String): EmulatorStatus? {
        // Returns the first status whose entry matches the package, or null when none is tracked
        // yet.
        return emulatorUpdateManager.state.statuses.value.find { it.entry.packageName == packageName }
    }

    override suspend fun installEmulator(entry: EmulatorRegistryEntry): Boolean {
        return emulatorInstaller.install(entry)
    }

    override fun suppressResumeReset() {
        resumeResetSuppressor.suppress(true)
    }

    override fun showError(message: String) {
        NotificationManager.showError(message, NotificationDuration.Long)
    }

    override fun resetState() {
        sfxPlayer.reset()
    }

    override fun getPlatformPlayers(platformId: String) =
        platformRepository.cache.getPlatform(platformId)?.players ?: emptyList()

    override suspend fun preferredPlayerFor(platformId: String): PlayerId? {
        // Metadata of any other type is treated as absent, giving a null preferred player.
        val metadata = indexRepository.getMetadata(ShortcutId.forPlatform(platformId)) as? PlatformMetadata
        return metadata?.preferredPlayer
    }
}
