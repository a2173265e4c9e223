/*
 * Switches the view model to another shortcut: the first non-null data decides whether the entity
 * changed, and only a change clears the image caches, cancels pending loads and rebuilds state
 * before loading the manual, image models and media. A long-lived collector then keeps the model
 * in step with later emissions.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.shortcuts.domain.artEntityKindOf
import com.k2.consolelauncher.shortcuts.domain.scraperSourcesFor
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Loads the shortcut and, when it differs from the shown one, resets the media state and starts observing it. */
internal suspend fun ShortcutMediaViewModel.loadShortcut(shortcutId: String) {
    val data = gateway.shortcutData(shortcutId).filterNotNull().first()
    lastQuery = null
    // With no model yet the left side is null, so the first load always counts as a change.
    val changedShortcut = state.model?.entity?.id != data.entity.id
    if (changedShortcut) {
        loadedImages.clear()
        failures.clear()
        loadJobs.values.forEach { job -> job.cancel() }
        loadJobs.clear()
        selectedUrls.clear()
        val restored = createInitialState()
        artSourceEnabled = true
        state = state.copy(
            model = data,
            mediaTypeImageModels = emptyMap(),
            priorityMediaTypes = restored.priorityMediaTypes,
            activeSlots = restored.activeSlots,
            selectedImageType = restored.selectedImageType,
            selectedSource = scraperSourcesFor(restored.selectedImageType, artEntityKindOf(data.entity)),
            mediaResults = emptyList(),
            selectedCategory = null,
            showOnlyPriorityMediaTypes = restored.showOnlyPriorityMediaTypes,
            appliedUrls = emptySet(),
        )
        refreshMediaTypeImageModels(data)
        refreshManual(data)
        loadMedia()
        val restoreEntityId = data.entity.id
        // Cancelling the previous collector first keeps one stream per view model, so an old
        // shortcut's emissions cannot overwrite the new model.
        refreshJob?.cancel()
        refreshJob =
            viewModelScope.launch {
                gateway.shortcutData(restoreEntityId)
                    .filterNotNull()
                    .collect { refreshed ->
                        state = state.copy(model = refreshed)
                        // Image models are recomputed on each emission so they track the refreshed
                        // data.
                        refreshMediaTypeImageModels(refreshed)
                    }
            }
    }
}
