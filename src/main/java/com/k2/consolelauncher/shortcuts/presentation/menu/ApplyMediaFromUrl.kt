package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext

/**
 * Downloads the media at `url` and saves it as [imageType] for [data].
 */
internal suspend fun ShortcutMediaViewModel.applyMediaFromUrl(
    data: ShortcutData,
    imageType: ImageType,
    url: String,
) {
    // isSaving is raised before the download and cleared on every exit path, so the UI never stays
    // stuck in a saving state.
    state = state.copy(isSaving = true)
    val normalizedSource = withContext(ioDispatcher) {
        loadMediaFromUrl(url, imageType)
    }

    if (normalizedSource == null) {
        gateway.deleteMediaFor(strings.get(R.string.error_media_url_download))
        state = state.copy(isSaving = false, statusError = null)
        return
    }

    val saved = withContext(ioDispatcher) {
        saveMediaSource(data, normalizedSource, imageType)
    }
    if (!saved) {
        gateway.deleteMediaFor(strings.get(R.string.error_media_url_download))
    } else {
        // Refreshes run only after a successful save, so the models read the newly stored media.
        refreshMediaState()
        refreshMediaTypeImageModels(data)
        // appliedUrls keeps one URL per image type, and a later apply for the same type replaces
        // the earlier entry.
        state = state.copy(
            appliedUrls = if (state.appliedUrls.isEmpty()) {
                mapOf(imageType to url)
            } else {
                state.appliedUrls + (imageType to url)
            },
        )
    }
    state = state.copy(isSaving = false, statusError = null)
}
