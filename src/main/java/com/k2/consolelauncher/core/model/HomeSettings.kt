package com.k2.consolelauncher.core.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Everything about the launcher's look & feel:
 * - the home canvas theme (and its portrait override),
 * - the portrait layout / top-screen variant,
 * - sort orders for home, drawer and folders,
 * - folder preview style + folder behaviour flags,
 * - the dock's button set,
 * - per-shortcut overrides: tile spans for home shortcuts, custom home widgets,
 * - app-drawer toggles (which drawer types are disabled),
 * - visual toggles (game backgrounds in folders, backdrop game art, removed Recent Games).
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class HomeSettings(
    @Serializable(with = HomeThemesSerializer::class)
    val currentHomeTheme: HomeThemes = HomeThemes.Spotlight,
    @Serializable(with = PortraitHomeSerializer::class)
    val portraitHome: HomeThemes = HomeThemes.Stream,
    val portraitLayout: PortraitLayout = PortraitLayout.InfoScreenOnTop,
    val portraitTopScreen: PortraitTopScreen = PortraitTopScreen.Dynamic,
    // always written, even when it holds the default
    @EncodeDefault
    val homeSortType: SortType = SortType.Auto,
    val drawerSortType: SortType = SortType.Alphabetical,
    val folderSortType: SortType = SortType.Default,
    val folderViewType: FolderViewType = FolderViewType.Grid,
    val folderHideBottomBar: Boolean = false,
    val folderHideTitleWithoutLogo: Boolean = false,

    val dockButtons: List<DockId> = DockId.defaultButtons(),

    // shortcuts shown on the home canvas
    val homeShortcuts: List<ShortcutId> = emptyList(),
    val homeTileSpans: Map<ShortcutId, GridSpan> = emptyMap(),

    // custom home widgets per shortcut
    val homeWidgets: Map<ShortcutId, HomeWidget> = emptyMap(),

    // app-drawer types that are turned off
    val disabledDrawerTypes: List<AppDrawerType> = emptyList(),

    val folderGameBackgrounds: Boolean = true,
    /** What a folder tile shows inside. */
    val folderPreview: FolderPreview = FolderPreview.Video,
    val streamSingleRow: Boolean = false,
    val backdropGameArt: Boolean = true,
    val recentGamesRemoved: Boolean = false,
)
