package com.k2.consolelauncher.settings.presentation.media

import com.k2.consolelauncher.core.model.ArtFilter
import com.k2.consolelauncher.core.model.MediaSearchShortcutType

/** UI callbacks for the media settings screen */
class MediaActions(
    val onEnableAutomaticScrapingChange: (Boolean) -> Unit = {},
    val onArtFilterChange: (ArtFilter) -> Unit = {},
    val onMediaSearchShortcutTypeToggle: (MediaSearchShortcutType) -> Unit = {},
    val onImportMedia: () -> Unit = {},
    val onRequestCancelImport: () -> Unit = {},
    val onDismissCancelImport: () -> Unit = {},
    val onConfirmCancelImport: () -> Unit = {},
    val onSearchImages: () -> Unit = {},
    val onCancelImageSearch: () -> Unit = {},
    val onResumeImageSearch: () -> Unit = {},
    val onDismissImageSearchResult: () -> Unit = {},
)
