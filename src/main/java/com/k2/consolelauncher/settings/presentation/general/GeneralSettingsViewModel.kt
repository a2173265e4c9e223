/*
 * Holds the settings screen's per-display content choices and launch mode as Compose state, and
 * saves them as a profile before asking the tracker to rework the screen layout. It also runs
 * export and import of the public folder on the IO dispatcher. Progress from each step is copied
 * into migrationState through coroutines launched on the Main dispatcher. Once the run ends, the
 * state is set back to null, and after a successful run the caches are refreshed in a further
 * background coroutine.
 */
package com.k2.consolelauncher.settings.presentation.general

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.PublicStorageManager
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DisplaySettingsManager
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.settings.domain.CacheResetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.k2.consolelauncher.core.model.LogCategory
class GeneralSettingsViewModel(
    val cacheResetter: CacheResetter,
    val context: Context,
    private val displaySettingsManager: DisplaySettingsManager,
    private val publicStorageManager: PublicStorageManager,
    private val activeDisplayTracker: ActiveDisplayTracker,
) : ViewModel() {
    /**
     * Keyed by stable display id. Edits assign a whole new map, so Compose sees a changed value
     * rather than an in-place change.
     */
    val displayContents: MutableState<Map<StableDisplayId, DisplayContent>> = mutableStateOf(emptyMap())

    val launchMode: MutableState<DisplayLaunchMode> = mutableStateOf(DisplayLaunchMode.Manual)

    val migrationState: MutableState<MigrationUiState?> = mutableStateOf(null)

    /**
     * This is false for an empty map, and also when no display is set to MainScreen.
     */
    fun hasMainScreen(): Boolean = displayContents.value.values.any {
        it == DisplayContent.MainScreen
    }

    fun updateDisplayContent(id: StableDisplayId, content: DisplayContent) {
        // Map plus pair builds a new map, and an id already present is overwritten. For example,
        // {A→X} + (A→Y) gives {A→Y}.
        displayContents.value = displayContents.value + (id to content)
    }

    fun updateLaunchMode(mode: DisplayLaunchMode) {
        launchMode.value = mode
    }

    /** Stores the edited contents and launch mode for the profile's displays and relays them out. */
    fun saveDisplayProfile(profile: DisplayProfile) {
        // The profile is saved before the layout update, so the tracker runs after the new
        // contents and mode have been handed to the manager.
        displaySettingsManager.saveProfile(profile.screenConfiguration, displayContents.value, launchMode.value)
        activeDisplayTracker.updateScreenLayout()
    }

    fun onExportPublicFolder() {
        // The export and its string lookups run off the main thread. State writes are posted back
        // to Main by the helpers below.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val startLabel = context.getString(R.string.al_public_files_export_starting)
                updateMigrationState (
                    message = startLabel,
                    progress = Float.NaN
                )

                // Each step's message and progress become a new MigrationUiState. Before the first
                // step, progress is NaN, as set just above.
                publicStorageManager.exportPublicFolder { step ->
                    updateMigrationState(step.message, step.progress)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NotificationManager.showError(
                    context.getString(R.string.al_public_files_export_failed, e.message ?: "Unknown error"),
                    NotificationDuration.Normal
                )
                // Leaving here skips the cache refresh after a failure. The finally block still
                // runs, so the progress state is cleared on both paths.
                return@launch
            } finally {
                // The clear is launched after any step updates from this run, so it follows them
                // onto the Main dispatcher.
                clearMigrationState()
            }
            // Refresh the caches in the background once the files are in place
            viewModelScope.launch(Dispatchers.IO) {
                ClLog.info(LogCategory.Ui, "GeneralSettingsViewModel", "export: refreshing caches")
                publicStorageManager.refreshCaches()
                ClLog.info(LogCategory.Ui, "GeneralSettingsViewModel", "export: caches refreshed")
            }
        }
    }

    fun onImportPublicFolder() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val startLabel = context.getString(R.string.al_public_files_import_starting)
                updateMigrationState(
                    message = startLabel,
                    progress = Float.NaN
                )

                publicStorageManager.importPublicFolder { step ->
                   updateMigrationState(step.message, step.progress)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NotificationManager.showError(
                    context.getString(R.string.al_public_files_import_failed, e.message ?: "Unknown error"),
                    NotificationDuration.Normal
                )
                // As with export, a failed import shows an error and returns without refreshing
                // caches.
                return@launch
            } finally {
                clearMigrationState()
            }
            // The cache refresh runs only after a successful import.
            viewModelScope.launch(Dispatchers.IO) {
                ClLog.info(LogCategory.Ui, "GeneralSettingsViewModel", "import: refreshing caches")
                publicStorageManager.refreshCaches()
                ClLog.info(LogCategory.Ui, "GeneralSettingsViewModel", "import: caches refreshed")
            }
        }
    }

    private fun clearMigrationState() {
        // Callers run on IO, but migrationState is UI-observed Compose state, so writes are moved
        // to Main.
        viewModelScope.launch(Dispatchers.Main) {
            migrationState.value = null
        }
    }

    private fun updateMigrationState(message: String, progress: Float) {
        viewModelScope.launch(Dispatchers.Main) {
            migrationState.value = MigrationUiState(message, progress)
        }
    }

    /**
     * One progress snapshot. A null migrationState means no export or import is in progress.
     */
    data class MigrationUiState(
        val message: String,
        val progress: Float
    )
}
