/*
 * Backs the general settings screen by holding Compose state for display contents, launch mode and
 * public-folder migration progress, and by acting on user choices. Picking or removing custom
 * music swaps the source of the shared `audio.player`, then decides from the display tracker
 * whether it should play. Export and import show progress through `migrationState`, clear it in
 * `finally`, and refresh caches on the IO dispatcher only after success. Writes to
 * `migrationState` always go through coroutines dispatched to Main.
 */
package com.k2.consolelauncher.settings.presentation.general

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.data.PublicStorageManager
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.Audio
import com.k2.consolelauncher.core.domain.markCacheCleared
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.settings.domain.DisplaySettingsManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * `fileManager` is a plain constructor parameter, not a property, so methods cannot reach it.
 * `onClearCache` calls through the `FileManager` type instead.
 */
class GeneralSettingsScreenModel(
    private val audio: Audio,
    private val backgroundManager: BackgroundManager,
    fileManager: FileManager, // Keep fileManager dependency
    private val context: Context, // Inject Context
    private val displaySettingsManager: DisplaySettingsManager,
    private val publicStorageManager: PublicStorageManager,
    private val activeDisplayTracker: ActiveDisplayTracker
) : ScreenModel {
    /**
     * Nothing in this class writes this map, so it stays empty until outside code sets it.
     * `hasMainScreenContent` reads it.
     */
    val displayContents: MutableState<Map<Int, DisplayContent>> = mutableStateOf(emptyMap())
    val launchMode: MutableState<DisplayLaunchMode> = mutableStateOf(DisplayLaunchMode.Manual)

    /**
     * Null means no migration is running. Otherwise it holds the latest message and progress.
     */
    val migrationState: MutableState<MigrationUiState?> = mutableStateOf(null)

    fun hasMainScreenContent(): Boolean {
        // An empty map gives false.
        return displayContents.value.values.any { it == DisplayContent.MainScreen }
    }

    override fun onDispose() {}

    // Migration state is only touched on the main thread
    private fun clearMigrationState() {
        // Each call launches its own coroutine, so the clear queues behind any progress updates
        // already posted to Main.
        screenModelScope.launch(Dispatchers.Main) {
            migrationState.value = null
        }
    }

    /**
     * Progress may be NaN, which this class uses before the exporter or importer reports a real
     * value.
     */
    private fun updateMigrationState(message: String, progress: Float) {
        screenModelScope.launch(Dispatchers.Main) {
            migrationState.value = MigrationUiState(message, progress)
        }
    }

    fun onCustomMusicSelected(uri: Uri) {
        screenModelScope.launch {
            // The music file is saved before `musicFileState` is read below, so the new file is
            // what gets checked.
            backgroundManager.saveCustomMusic(uri)

            // Update Audio Manager immediately
            val tracker = audio.displayTracker
            val musicFileState = audio.backgroundManager.musicFileState.value
            // If the state is null or the file is missing, the current player is left untouched.
            if (musicFileState != null && musicFileState.exists()) {
                try {
                    // `MediaPlayer` accepts `setDataSource` only in the idle state, so a player
                    // that was already used must be reset first.
                    audio.player.reset()
                    audio.player.setDataSource(musicFileState.getFile())
                    audio.player.prepare()
                    audio.player.setLooping(true)
                    audio.setVolume(audio.settingsRepository.audioFlow.value.musicVolume)

                    // Determine play state from the active displays
                    val isDisplayActive = tracker.activeDisplays.value.isNotEmpty()
                    // Plays only when at least one display is active and the main screen is not.
                    // For example, no active displays gives false, and so does an active main
                    // screen.
                    val shouldPlay = isDisplayActive && !tracker.isMainScreenActive()
                    audio.applyPlayState(shouldPlay)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // A failure after `reset` leaves the player without a prepared source. Only
                    // the message tells the user.
                    NotificationManager.showMessage(audio.context.getString(R.string.audio_error_player))
                }
            }
        }
    }

    fun onRemoveCustomMusic() {
        screenModelScope.launch {
            val tracker = audio.displayTracker

            // Release current player
            audio.player.release()

            // Recreate default player without starting it
            val resId = R.raw.oklahoma
            // `MediaPlayer.create` returns null when it fails. The fallback is an empty player
            // muted with zero volume.
            val newPlayer = MediaPlayer.create(context, resId) ?: MediaPlayer().apply {
                setVolume(0f, 0f)
            }
            audio.player = newPlayer
            audio.player.setLooping(true)
            // The new instance starts at default volume, so the saved music volume is applied
            // again.
            audio.setVolume(audio.settingsRepository.audioFlow.value.musicVolume)

            // Determine play state from the active displays
            val hasActiveDisplay = tracker.activeDisplays.value.isNotEmpty()
            val shouldPlay = hasActiveDisplay && !tracker.isMainScreenActive()
            audio.applyPlayState(shouldPlay)

            // The file is deleted last, after the player no longer uses it as its source.
            backgroundManager.deleteMusicFile()
        }
    }

    fun onExportPublicFolder() {
        screenModelScope.launch {
            try {
                // NaN marks the progress as not measurable yet.
                updateMigrationState(context.getString(R.string.progress_exporting), Float.NaN)

                publicStorageManager.exportFolder { progress, message ->
                    updateMigrationState(message ?: context.getString(R.string.progress_exporting), progress)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NotificationManager.showMessage(context.getString(R.string.error_export_failed, e.message ?: "Unknown error"))
                // Returning skips the cache refresh. The `finally` block still clears the progress
                // state.
                return@launch
            } finally {
                clearMigrationState()
            }
            // Refresh caches in background after migration
            screenModelScope.launch(Dispatchers.IO) {
                Log.d("GeneralSettingsScreenModel", "export: refreshing caches")
                publicStorageManager.refreshCaches()
                Log.d("GeneralSettingsScreenModel", "export: caches refreshed")
            }
        }
    }

    fun onImportPublicFolder() {
        screenModelScope.launch {
            try {
                // Works like export, with import texts.
                updateMigrationState(context.getString(R.string.progress_importing), Float.NaN)

                publicStorageManager.importFolder { progress, message ->
                    updateMigrationState(message ?: context.getString(R.string.progress_importing), progress)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NotificationManager.showMessage(context.getString(R.string.error_import_failed, e.message ?: "Unknown error"))
                // On failure the cache refresh is skipped.
                return@launch
            } finally {
                clearMigrationState()
            }
            // Refresh caches in background after migration
            screenModelScope.launch(Dispatchers.IO) {
                Log.d("GeneralSettingsScreenModel", "import: refreshing caches")
                publicStorageManager.refreshCaches()
                Log.d("GeneralSettingsScreenModel", "import: caches refreshed")
            }
        }
    }

    data class MigrationUiState(
        val message: String,
        val progress: Float
    )

    /**
     * The cache is cleared first, then the cleared flag is set to true.
     */
    suspend fun onClearCache() {
        FileManager.clearCache(context)
        markCacheCleared(context, true) // Use injected context
    }
}
