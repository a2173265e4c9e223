/*
 * An immutable snapshot of the Media pane: scraping, region priority, art filter and search
 * shortcut settings, plus dialog and result fields. Every nullable field defaults to null, and
 * showCancelImportDialog defaults to false.
 */
package com.k2.consolelauncher.settings.presentation.media

import com.k2.consolelauncher.core.model.ArtFilter
import com.k2.consolelauncher.core.model.MediaSearchShortcutType
import com.k2.consolelauncher.core.model.RegionPrioritySettings

data class MediaUiState(
    val enableAutomaticScraping: Boolean = false,
    val regionPriority: RegionPrioritySettings = RegionPrioritySettings(),
    val artFilter: ArtFilter = ArtFilter.InUse,
    val mediaSearchShortcutTypes: List<MediaSearchShortcutType> = emptyList(),
    val importDialog: MediaProgressDialogState? = null,
    val showCancelImportDialog: Boolean = false,
    val imageSearchDialog: MediaProgressDialogState? = null,
    val imageSearchResult: ImageSearchSummary? = null,
    val resumeDone: Int? = null,
)
