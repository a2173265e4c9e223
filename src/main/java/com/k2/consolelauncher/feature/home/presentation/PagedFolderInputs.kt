package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.presentation.browse.FindInputs
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/** The per-folder inputs. */
internal data class PagedFolderInputs(
    val folderData: ShortcutData?,
    val settings: FolderSettings,
    val find: FindInputs,
    val scraping: Boolean,
)
