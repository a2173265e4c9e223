/*
 * Maps a list of shortcut items to tile view states keyed by shortcut id, each state built by
 * MainScreenGatewayAdapter. The settings bundle supplies the icon type, badge flag and folder sort
 * type that every tile shares.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import kotlin.Pair

class LibraryTilesMapper(
    private val adapter: MainScreenGatewayAdapter
) {
    suspend operator fun invoke(
        bundle: Pair<List<ShortcutData>, SettingsBundle>
    ): Map<ShortcutId, Any?> {
        val items = bundle.first
        val settings = bundle.second
        val homeSettings = settings.homeSettings

        val appearance = settings.appearanceSettings
        val screenSettings = settings.screenSettings
        // LinkedHashMap keeps the list order, so if two items share an entity id the key stays in
        // its first position but holds the later item's state.
        val destination = LinkedHashMap<ShortcutId, Any?>()

        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val shortcutId = ShortcutId.of(item.entity.id)
            val content = TileSlotScreen(MediaScreen.Home)
            // Every tile uses the Home screen, a frozen preview count of 1 and no image type.
            val tileState = adapter.buildViewStateSnapshot(
                data = item,
                viewType = screenSettings.home.iconType,
                isEditMode = appearance.showShortcutAppBadge,
                frozenPreviewCount = 1,
                sortType = homeSettings.folderSortType,
                imageType = null,
                tileArtScreen = content
            )
            destination[shortcutId] = tileState
        }

        return destination
    }
}
