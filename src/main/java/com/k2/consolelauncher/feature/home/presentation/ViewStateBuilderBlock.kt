/*
 * Builds a view state through the gateway. Each call's shortcut data is paired with the fixed view
 * type, the screen, and the badge and sort values read from the settings given at construction.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen

internal class ViewStateBuilderBlock(
    private val viewModel: FolderViewModel,
    private val viewType: ShortcutViewType,
    private val settings: FolderSettings,
    private val screen: TileSlotScreen
) {
    suspend operator fun invoke(data: ShortcutData) =
        viewModel.gateway.buildViewState(
            data,
            viewType,
            settings.showShortcutAppBadge,
            settings.folderSortType,
            screen
        )
}
