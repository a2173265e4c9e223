/*
 * Adapts launcher services to the settings screen's gateway interface. Most read-side members
 * expose repository or tracker flows directly; a few map them, such as turning the music file into
 * a name and existence pair or the display id set into a count. Write-side methods either push an
 * update function into a settings slot, save a copied system settings object, or toggle a package
 * component. selectCustomMusic and resetDisplay both rebuild the shared Audio player and then gate
 * playback on the display tracker. backUpHomeLayout writes a zip next to the database backup
 * location and reports failures both by notification and by rethrowing.
 */
package com.k2.consolelauncher.settings.data

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.Audio
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.ExternalMediaMonitor
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.SystemSettingsManager
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.domain.running.CloseOutcome
import com.k2.consolelauncher.core.domain.running.RunningGameService
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.EntitlementsSettings
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.OrientationSetting
import com.k2.consolelauncher.core.model.SystemSettings
import com.k2.consolelauncher.settings.domain.CustomMusicInfo
import com.k2.consolelauncher.settings.domain.GeneralMenuGateway
import com.k2.consolelauncher.settings.presentation.defaultHomePackage
import com.k2.consolelauncher.shortcuts.data.BackupArchiveManager
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import java.io.File
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.path
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * General menu bridge: connects the settings presentation to audio, background music, display tracking,
 * system settings, home shortcuts, backups, onboarding and running-game services.
 */
internal class GeneralMenuGatewayAdapter(
    private val context: Context,
    private val settings: SettingsRepository,
    private val audioPlayer: Audio,
    private val backgroundManager: BackgroundManager,
    deviceType: DeviceType,
    private val homeShortcuts: HomeShortcutsRepository,
    private val systemSettings: SystemSettingsManager,
    private val displayTracker: ActiveDisplayTracker,
    private val backupArchiveManager: BackupArchiveManager,
    private val onboardingStore: OnboardingProgressStore,
    private val externalMediaMonitor: ExternalMediaMonitor,
    private val runningGameService: RunningGameService,
) : GeneralMenuGateway {
    /**
     * A null music file maps to an empty name and exists false. Otherwise exists() checks the file
     * on the IO dispatcher, since it touches storage.
     */
    override val customMusicInfo: Flow<CustomMusicInfo> = backgroundManager.musicFileFlow
        .map { customMusic ->
            CustomMusicInfo(
                name = customMusic?.name ?: "",
                exists = customMusic?.let { it.exists() } == true
            )
        }
        .flowOn(Dispatchers.IO)
    /**
     * Emits the size of each id set. For example, two tracked display ids give 2 and an empty set
     * gives 0.
     */
    override val activeDisplayCount: Flow<Int> = displayTracker.activeDisplayIdsFlow.map { it.size }
    override val externalMediaState = externalMediaMonitor.yieldFlow
    override val runningGames = runningGameService.runningState
    /**
     * Recomputed on every read by comparing the resolved home package with this app's own package,
     * so the value is never cached.
     */
    override val isDefaultLauncher: Boolean
        get() = defaultHomePackage(context) == context.packageName
    override val entitlements
        get() = settings.entitlementsFlow
    override val integrations
        get() = settings.integrationsFlow
    override val display
        get() = settings.display
    override val settingsState
        get() = settings.systemFlow
    /**
     * Queried on each read. Only an explicit DISABLED state counts, so a component still in its
     * default state reports false.
     */
    override val isHomeAliasDisabled: Boolean
        get() = context.packageManager.getComponentEnabledSetting(
            ComponentName(context, HOME_ALIAS_CLASS_NAME)
        ) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED

    /**
     * The caller's function receives the current DisplaySettings and returns the replacement
     * stored in the display slot.
     */
    override fun updateDisplay(update: (DisplaySettings) -> DisplaySettings) {
        settings.displaySlot.update(update)
    }

    /**
     * The file is saved first, and musicFileFlow's current value is read afterwards. If that value
     * is null or the file is missing, the player is left untouched and no error is shown.
     */
    override suspend fun selectCustomMusic(uri: Uri) {
        backgroundManager.saveCustomMusic(uri)
        // Restart background playback with the newly selected track.
        val audio = audioPlayer
        val tracker = displayTracker
        val music = backgroundManager.musicFileFlow.value
        if (music != null && music.exists()) {
            try {
                // MediaPlayer accepts setDataSource only in its idle state, so reset must come
                // first. prepare() then loads the file synchronously on the calling thread.
                audio.mediaPlayer.reset()
                audio.mediaPlayer.setDataSource(music.path)
                audio.mediaPlayer.prepare()
                audio.mediaPlayer.isLooping = true
                audio.setMusicVolume(settings.audioFlow.value.musicVolume)
                // Playback resumes only while at least one display is tracked and none is paused;
                // otherwise the prepared track stays stopped.
                audio.setDisplayActive(tracker.displayStatesFlow.value.isNotEmpty() && !tracker.hasPausedDisplay())
            } catch (e: Exception) {
                // Any failure in this sequence is logged and surfaced as a notification. It is not
                // rethrown, so the caller returns normally.
                e.printStackTrace()
                NotificationManager.showError(context.getString(R.string.custom_music_play_failed), NotificationDuration.Normal)
            }
        }
    }

    /**
     * Only the orientation field changes; every other system setting is carried over by copy.
     */
    override fun setDisplayType(orientation: OrientationSetting) {
        systemSettings.settingsGateway.saveSettings { it.copy(orientation = orientation) }
    }

    override fun setHomeAliasDisabled(disabled: Boolean) {
        val packageManager = context.packageManager
        val componentName = ComponentName(context, HOME_ALIAS_CLASS_NAME)
        // DONT_KILL_APP keeps the process running while the component state changes. Enabling
        // writes an explicit ENABLED state rather than restoring the default.
        packageManager.setComponentEnabledSetting(
            componentName,
            if (disabled) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    override suspend fun resetDisplay() {
        val audio = audioPlayer
        val tracker = displayTracker
        // The old player is released once the new one has replaced it, so its native resources
        // are freed and no caller meets a released player in between.
        val oldPlayer = audio.mediaPlayer
        // Fall back to a muted player when the bundled track cannot be loaded.
        val player = MediaPlayer.create(context, R.raw.opening) ?: MediaPlayer().apply { setVolume(0.0f, 0.0f) }
        audio.mediaPlayer = player
        oldPlayer.release()
        // These settings are applied to the newly installed player, whether it holds the bundled
        // track or is the muted fallback.
        player.isLooping = true
        audio.setMusicVolume(settings.audioFlow.value.musicVolume)
        audio.setDisplayActive(tracker.displayStatesFlow.value.isNotEmpty() && !tracker.hasPausedDisplay())
        // The custom music file is deleted only after playback has been switched to the new
        // player.
        backgroundManager.deleteMusicFile()
    }

    override fun resetHomeShortcuts() {
        // Only the shortcut list is emptied; other fields of the home slot are kept by copy.
        homeShortcuts.settings.homeSlot.update { it.copy(homeShortcuts = emptyList()) }
    }

    override suspend fun closeRunningGame(packageName: String): CloseOutcome {
        // The monitor is refreshed after close returns, whatever the outcome, and the outcome is
        // passed back unchanged. If close throws, the refresh is skipped.
        val outcome = runningGameService.close(2_000L, packageName)
        externalMediaMonitor.refresh()
        return outcome
    }

    override fun currentDisplayProfile(): DisplayProfile? = displayTracker.getActiveProfile()

    override fun setMusicVolume(volume: Float) {
        audioPlayer.setMusicVolume(volume)
    }

    /**
     * The flag is stored in the openTVActivities field of the system settings.
     */
    override fun setFrameRateHintsEnabled(enabled: Boolean) {
        systemSettings.settingsGateway.saveSettings { it.copy(openTVActivities = enabled) }
    }

    override fun updateEntitlements(update: (EntitlementsSettings) -> EntitlementsSettings) {
        settings.entitlementsSlot.update(update)
    }

    /**
     * The store is cleared before flowKind is assigned, so it ends up marked FirstRun rather than
     * left in whatever state clear produces.
     */
    override fun revokeProgress() {
        onboardingStore.clear()
        onboardingStore.flowKind = OnboardingFlowKind.FirstRun
    }

    /**
     * The flag is stored in showAdvancedSettings.
     */
    override fun setShowExperimentalHints(enabled: Boolean) {
        systemSettings.settingsGateway.saveSettings { it.copy(showAdvancedSettings = enabled) }
    }

    /**
     * The export folder is the parent of the database backup path; if that path is null, error()
     * throws IllegalStateException. The generated name has its prefix swapped, so
     * "console_launcher-X.zip" becomes "before-onboarding-reset-X.zip". A name without that prefix
     * stays unchanged.
     */
    override suspend fun backUpHomeLayout() {
        val exportDir = DatabaseBackupManager.backupFile(context, "console_launcher.db")
            ?.parentFile
            ?: error("No storage for a backup")
        val zipName = DatabaseBackupManager.newBackupFileName()
            .replace("console_launcher-", "before-onboarding-reset-")
        // Creates the export folder if it is missing before the archive is written.
        exportDir.mkdirs()
        try {
            backupArchiveManager.exportTo(Uri.fromFile(File(exportDir, zipName)), includeSettings = true, includeArtwork = false)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Other failures show the message, using an empty string when it is null, and are then
            // rethrown so the caller can stop.
            NotificationManager.showError(
                context.getString(R.string.backup_error, error.message ?: ""),
                NotificationDuration.Normal
            )
            throw error
        }
    }

    private companion object {
        /**
         * Fully qualified name of the component that setHomeAliasDisabled toggles and
         * isHomeAliasDisabled reads.
         */
        const val HOME_ALIAS_CLASS_NAME = "com.k2.consolelauncher.HomeAlias"
    }
}
