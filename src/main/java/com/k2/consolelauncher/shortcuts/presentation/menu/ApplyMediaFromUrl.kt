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
    // isApplyingMedia is raised before the download and cleared on every exit path, so the UI never stays
    // stuck in a saving state.
    state = state.copy(isApplyingMedia = true)
    val normalizedSource = withContext(ioDispatcher) {
        saveMediaListFromUrl(url, imageType)
    }

    if (normalizedSource == null) {
        gateway.showMessage(strings.get(R.string.error_media_url_download))
        state = state.copy(isApplyingMedia = false, applyingImageType = null)
        return
    }

    val saved = withContext(ioDispatcher) {
        applyMediaSourceFromUrl(data, normalizedSource, imageType)
    }
    if (!saved) {
        gateway.showMessage(strings.get(R.string.error_media_url_download))
    } else {
        // Refreshes run only after a successful save, so the models read the newly stored media.
        incrementRevision()
        refreshMediaTypeImageModels(data)
        state = state.copy(appliedUrls = state.appliedUrls + imageType)
    }
    state = state.copy(isApplyingMedia = false, applyingImageType = null)
}
