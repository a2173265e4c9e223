/*
 * Bundles the latest folder data, settings, find inputs and games-present flag into one
 * PagedFolderInputs; combine calls it again whenever any of those four sources emits.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.presentation.browse.FindInputs
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

internal class PagedFolderInputsCombiner :
    suspend (ShortcutData?, FolderSettings, FindInputs, Boolean) -> PagedFolderInputs {
    override suspend fun invoke(
        data: ShortcutData?,
        settings: FolderSettings,
        inputs: FindInputs,
        active: Boolean
    ) = PagedFolderInputs(data, settings, inputs, active)
}
