/*
 * Turns the save-sync controller's state and run results into one UI state flow for the settings
 * page. Construction fixes the offered targets, then the init block mirrors the controller's
 * conflict items into rows and loads the platform rows. Actions either pass straight to the
 * controller (resolve) or call it and then reload platforms (setTarget, syncNow). Every write goes
 * through update with copy on a single MutableStateFlow, so each coroutine changes only its own
 * fields.
 */
package com.k2.consolelauncher.rommsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.romm.api.RommFeature
import com.k2.consolelauncher.romm.saves.GameUris
import com.k2.consolelauncher.romm.saves.Keep
import com.k2.consolelauncher.romm.saves.SaveSyncController
import com.k2.consolelauncher.romm.saves.SaveSyncItem
import com.k2.consolelauncher.romm.saves.SaveSyncRun
import com.k2.consolelauncher.romm.saves.SaveSyncTarget
import com.k2.consolelauncher.romm.saves.SaveSyncUnavailable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Backend view model for the RomM save-sync settings page: exposes UI state and user actions only. */
internal class RommSaveSyncViewModel(
    private val saves: SaveSyncController,
) : ViewModel() {

    /**
     * Off and RomM are always offered; CeAccount only if the controller reports isEnabled at
     * construction. The list is built once, so a later change to isEnabled is not reflected.
     */
    private val uiStateFlow = MutableStateFlow(
        SaveSyncUiState(
            targetOptions = listOfNotNull(
                SaveSyncTarget.Off,
                SaveSyncTarget.RomM,
                SaveSyncTarget.CeAccount.takeIf { saves.isEnabled },
            ),
        ),
    )
    val uiState: StateFlow<SaveSyncUiState> = uiStateFlow.asStateFlow()

    init {
        // Mirrors the controller's unresolved conflicts into the UI state.
        viewModelScope.launch {
            // Each emission replaces the whole conflicts list; a row's label falls back to the
            // local file name when romBaseName returns null for the game URI.
            saves.state.collect { items ->
                uiStateFlow.update { state ->
                    state.copy(
                        conflicts = items.filterIsInstance<SaveSyncItem.Conflict>().map { item ->
                            ConflictRow(
                                item.local.id,
                                GameUris.romBaseName(item.game.game.uri) ?: item.local.fileName,
                            )
                        },
                    )
                }
            }
        }

        loadPlatforms()
    }

    /** Reloads the platform rows into the UI state. */
    fun loadPlatforms() {
        viewModelScope.launch {
            // platforms() is awaited inside the coroutine, and only the platforms field is copied,
            // so a concurrent conflicts or syncing write is kept.
            uiStateFlow.update { it.copy(platforms = saves.platforms()) }
        }
    }

    /** Persists a platform destination, then reloads the platform list; targets not offered are ignored. */
    fun setTarget(platformSlug: String, target: SaveSyncTarget) {
        // A target that was not offered, such as CeAccount when disabled, changes nothing and
        // triggers no reload.
        if (target !in uiStateFlow.value.targetOptions) return
        saves.setTarget(platformSlug, target)
        // loadPlatforms launches its own coroutine, so the reload may finish after this method
        // returns.
        loadPlatforms()
    }

    /** Resolves a conflict by keeping the chosen side. */
    fun resolve(conflict: SaveSyncItem.Conflict, keep: Keep) {
        viewModelScope.launch {
            saves.resolve(conflict, keep)
        }
    }

    /** Resolves the conflict of the row [id] (ConflictRow.id, its local save's id). */
    fun resolve(id: String, keep: Keep) {
        // Looks up the live conflict by local id; if it is no longer in the controller's state,
        // nothing happens.
        saves.state.value.filterIsInstance<SaveSyncItem.Conflict>().firstOrNull { it.local.id == id }?.let { resolve(it, keep) }
    }

    /** Runs a manual sync and stores its summary. */
    fun syncNow() {
        // Set before launching, so the UI shows syncing and drops the previous summary at once.
        uiStateFlow.update { it.copy(syncing = true, summary = null) }
        viewModelScope.launch {
            val summary = when (val run = saves.syncNow()) {
                is SaveSyncRun.Unavailable -> when (run.reason) {
                    SaveSyncUnavailable.NotSignedIn -> SaveSyncSummary.NotSignedIn
                    SaveSyncUnavailable.SignInAgain -> SaveSyncSummary.SignInAgain
                    SaveSyncUnavailable.Forbidden ->
                        SaveSyncSummary.Forbidden(RommFeature.Saves.unavailableMessage())
                    SaveSyncUnavailable.ServerUnreachable -> SaveSyncSummary.Unreachable
                }
                is SaveSyncRun.Done -> run.report.let { report ->
                    val uploaded = report.items.count { it is SaveSyncItem.Uploaded }
                    // Removed items count as downloads: 2 Uploaded, 1 Downloaded and 1 Removed
                    // give Done(2, 2, 0).
                    val downloaded = report.items.count { it is SaveSyncItem.Downloaded || it is SaveSyncItem.Removed }
                    val failed = report.items.count { it is SaveSyncItem.Failed }
                    when {
                        // Conflicts are not counted, but a report holding only conflicts still
                        // gives Done(0, 0, 0) rather than NothingToSync.
                        uploaded + downloaded + failed == 0 &&
                            report.items.none { it is SaveSyncItem.Conflict }
                        -> SaveSyncSummary.NothingToSync
                        else -> SaveSyncSummary.Done(uploaded, downloaded, failed)
                    }
                }
            }
            uiStateFlow.update { it.copy(syncing = false, summary = summary) }
            // Platforms are reloaded after every run, including an unavailable one.
            loadPlatforms()
        }
    }
}
