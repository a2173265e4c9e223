/*
 * Builds, for each editor surface, an ordered map from setting key to the PreviewArea that setting
 * uses, and maps page id strings to surfaces. Each map pairs settings with an area, expands tile
 * rows into one pair per tile through tilesToPairs, and collects the pairs by key with
 * toPreviewMap.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.presentation.settings.SettingDef

// Declared first: the preview maps below read these while the file initializes.
internal val homePreviewArea = PreviewArea(left = 0.02f, top = 0.12f, width = 0.96f, height = 0.62f)
internal val sidePreviewArea = PreviewArea(left = 0.02f, top = 0.14f, width = 0.96f, height = 0.74f)
/**
 * Spans the whole preview: origin at 0,0, with width and height 1.
 */
private val fullArea = PreviewArea(left = 0.0f, top = 0.0f, width = 1.0f, height = 1.0f)
/**
 * A centred half-size box: a 0.25 margin plus 0.5 plus 0.25 makes 1 on each axis.
 */
private val centerArea =
    PreviewArea(left = 0.25f, top = 0.25f, width = 0.5f, height = 0.5f)
/**
 * A strip from 0.8 to 0.98 down and from 0.1 to 0.9 across.
 */
internal val bottomPreviewArea = PreviewArea(left = 0.1f, top = 0.8f, width = 0.8f, height = 0.18f)
/**
 * If two pairs share a key, the later area wins, but the key keeps its first position.
 */
val homePreviews: LinkedHashMap<String, PreviewArea> = toPreviewMap(*(listOf(
    Pair(SettingsCatalog.HomeScreen.landscapeHome, fullArea),
    Pair(SettingsCatalog.HomeScreen.homeSort, homePreviewArea),
    Pair(SettingsCatalog.HomeScreen.homeMediaSetting, fullArea),
    Pair(SettingsCatalog.HomeScreen.dock, bottomPreviewArea),
    Pair(SettingsCatalog.HomeScreen.dockBattery, bottomPreviewArea),
    Pair(SettingsCatalog.HomeScreen.consoleThemesDock, bottomPreviewArea),
    Pair(SettingsCatalog.HomeScreen.dockButtons, bottomPreviewArea),
    Pair(SettingsCatalog.HomeScreen.homeTiles, homePreviewArea),
    Pair(SettingsCatalog.HomeScreen.appBadge, homePreviewArea),
)
+ tilesToPairs(SettingsCatalog.HomeScreen.homeTileRows, homePreviewArea).toList())
    .toTypedArray())
val drawerPreviews: LinkedHashMap<String, PreviewArea> = toPreviewMap(*(listOf(
    Pair(SettingsCatalog.Drawer.drawerMediaSetting, sidePreviewArea),)
+ tilesToPairs(SettingsCatalog.Drawer.drawerTileRows, sidePreviewArea).toList())
    .toTypedArray())
val topPreviews: LinkedHashMap<String, PreviewArea> = toPreviewMap(*listOf(
    Pair(SettingsCatalog.TopScreen.mediaTopSetting, fullArea),
    Pair(SettingsCatalog.TopScreen.centrepieceMode, centerArea),
    Pair(SettingsCatalog.TopScreen.vignette, fullArea),
    )
    .toTypedArray())
val folderPreviews: LinkedHashMap<String, PreviewArea> = toPreviewMap(*(listOf(
    Pair(SettingsCatalog.Folders.folderStyle, sidePreviewArea),
    Pair(SettingsCatalog.Folders.folderMediaSetting, sidePreviewArea),
    Pair(SettingsCatalog.Folders.foldersTiles, sidePreviewArea))
+ tilesToPairs(SettingsCatalog.Folders.folderTileRows, sidePreviewArea).toList())
    .toTypedArray())
/**
 * Exact, case-sensitive match on the page id; any other string gives null.
 */
fun surfaceForPage(pageId: String): HomeEditorSurface? = when (pageId) {
    "HomeScreen" -> HomeEditorSurface.Home
    "Drawer" -> HomeEditorSurface.Drawer
    "TopScreen" -> HomeEditorSurface.TopScreen
    "Folders" -> HomeEditorSurface.Folders
    else -> null
}
/**
 * Every setting in tiles.all gets the same area, in the order of tiles.all.
 */
fun tilesToPairs(tiles: ScreenTileRows, area: PreviewArea): Array<Pair<SettingDef, PreviewArea>> =
    tiles.all.map { Pair(it, area) }
        .toTypedArray()
/**
 * Capacity is size plus a third, at least 16: 12 bindings give 16 and 30 give 40, so under the
 * default 0.75 load factor filling the map needs no resize.
 */
fun toPreviewMap(vararg bindings: Pair<SettingDef, PreviewArea>): LinkedHashMap<String, PreviewArea> =
    LinkedHashMap<String, PreviewArea>(maxOf(bindings.size + bindings.size / 3, 16))
        .apply { bindings.forEach { binding -> put(binding.first.key, binding.second) } }
