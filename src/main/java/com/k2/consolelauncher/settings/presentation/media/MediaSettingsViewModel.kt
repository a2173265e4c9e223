/*
 * Writes the Media pane's library and artwork settings and exposes the library and artwork flows
 * that the screen reads. Most setters pass one value straight through to the settings manager or
 * one of its gateways. The simplify-titles toggle is different: it saves the value from before the
 * first pending change and starts a delayed job, and the app restarts only if the setting still
 * differs from that saved value when the delay ends. If the ViewModel is cleared before the delay
 * ends, onCleared makes the same check, so a quick change before leaving still causes a restart.
 */
package com.k2.consolelauncher.settings.presentation.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager
import com.k2.consolelauncher.core.domain.AppRestarter
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import com.k2.consolelauncher.core.model.ArtFilter
import com.k2.consolelauncher.core.model.MediaSearchShortcutType
import com.k2.consolelauncher.core.model.RegionPrioritySettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MediaSettingsViewModel(
    gateway: LibrarySettingsGateway,
    artworkGateway: ArtworkSettingsGateway,
    private val settingsManager: LibrarySettingsManager,
    private val appRestarter: AppRestarter,
) : ViewModel() {

    val settingsState = gateway.libraryFlow
    val artworkSettingsState = artworkGateway.observeArtwork()

    // Simplify value from before the pending toggle changes; null while no restart check
    // is pending.
    private var pendingSimplifyTitles: Boolean? = null
    /**
     * The pending delayed restart check; it is replaced each time simplify changes, so only the
     * last tap's timer can fire.
     */
    private var simplifyJob: Job? = null

    // Apply the simplify → list side effect when leaving Settings.
    override fun onCleared() {
        // A null here means no change is pending or the delayed job already ran, so a restart is
        // never triggered twice. This check is needed because clearing the ViewModel cancels
        // viewModelScope and with it the pending job.
        val target = pendingSimplifyTitles ?: return
        if (settingsState.value.simplifyGameTitles != target) appRestarter.restart()
    }

    fun setGameNames(names: GameNames) {
        val current = settingsState.value
        // Each setting is written only when it differs, so an unchanged value causes no write and
        // no restart timer.
        if (current.updateTitlesFromScraper != names.updateTitles) {
            settingsManager.setUpdateTitlesFromScraper(names.updateTitles)
        }
        if (current.simplifyGameTitles != names.simplify) {
            // The earliest baseline is kept across quick taps. For example, false to true to false
            // within the delay keeps baseline false, the final value equals it, and no restart
            // happens.
            val baseline = pendingSimplifyTitles ?: settingsState.value.simplifyGameTitles
            pendingSimplifyTitles = baseline
            settingsManager.setSimplifyGameTitlesInLists(names.simplify)
            // Restart only after the toggle has rested for a moment, not on every tap.
            simplifyJob?.cancel()
            simplifyJob = viewModelScope.launch {
                delay(SIMPLIFY_RESTART_DELAY_MS)
                // The pending value is cleared before the check, so onCleared afterwards does
                // nothing.
                pendingSimplifyTitles = null
                if (settingsState.value.simplifyGameTitles != baseline) appRestarter.restart()
            }
        }
    }

    fun setRegionPriority(priority: RegionPrioritySettings) {
        settingsManager.setRegionPriority(priority)
    }

    fun setEnableAutomaticScraping(enabled: Boolean) {
        settingsManager.settingsGateway.updateLibrary { it.copy(enableAutomaticScraping = enabled) }
    }

    fun setArtFilter(filter: ArtFilter) {
        settingsManager.artworkGateway.updateArtwork { it.copy(artFilter = filter) }
    }

    /** Removes [type] when selected, else adds it; the list holds each type once. */
    fun toggleMediaSearchShortcutType(type: MediaSearchShortcutType) {
        settingsManager.settingsGateway.updateLibrary {
            val types = it.mediaSearchShortcutTypes
            // Removal uses List minus; adding goes through toSet, which keeps the first-seen order
            // and drops duplicates.
            it.copy(mediaSearchShortcutTypes = if (type in types) types - type else (types + type).toSet().toList())
        }
    }

    companion object {
        /**
         * The time the toggle must stay unchanged before a restart check, in milliseconds.
         */
        private const val SIMPLIFY_RESTART_DELAY_MS = 1500L
    }
}
