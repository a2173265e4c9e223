package com.k2.consolelauncher.settings.presentation.media

/** UI callbacks for the media settings screen */
class MediaActions(
    val onEnableAutomaticScrapingChange: (Boolean) -> Unit = {},
    val onArtFilterChange: (EmulationArtFilter) -> Unit = {},
    val onMediaSearchShortcutTypeToggle: (MediaShortcutType) -> Unit = {},
    val onImportMedia: () -> Unit = {},
    val onRequestCancelImport: () -> Unit = {},
    val onDismissCancelImport: () -> Unit = {},
    val onConfirmCancelImport: () -> Unit = {},
    val onSearchImages: () -> Unit = {},
    val onCancelImageSearch: () -> Unit = {},
    val onResumeImageSearch: () -> Unit = {},
    val onDismissImageSearchResult: () -> Unit = {},
)
