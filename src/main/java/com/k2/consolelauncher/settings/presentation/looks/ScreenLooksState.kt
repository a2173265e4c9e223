package com.k2.consolelauncher.settings.presentation.looks

import com.k2.consolelauncher.core.model.AmbientMotionChoice
import com.k2.consolelauncher.core.model.CursorStyle
import com.k2.consolelauncher.core.model.CursorThickness
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.PortraitLayout
import com.k2.consolelauncher.core.model.PortraitTopScreen
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.model.StartupAnimationMode
import com.k2.consolelauncher.core.model.UserTintSource

/**
 * Everything the looks screen shows; [ScreenLooksViewModel]
 * builds it.
 */
internal data class ScreenLooksState(
    val landscapeHome: HomeThemes = HomeThemes.Spotlight,
    val portraitHome: HomeThemes = HomeThemes.Stream,
    val portraitLayout: PortraitLayout = PortraitLayout.InfoScreenOnTop,
    val portraitTopScreen: PortraitTopScreen = PortraitTopScreen.Dynamic,
    val homeSort: SortType = SortType.Default,
    val homeSortApplies: Boolean = true,
    val batteryAsText: Boolean = false,
    val homeTileShape: ShortcutViewType = ShortcutViewType.Tile,
    val drawerTileShape: ShortcutViewType = ShortcutViewType.Tile,
    val folderTileShape: ShortcutViewType = ShortcutViewType.Tile,
    val folderViewType: FolderViewType = FolderViewType.Grid,
    val folderHideBottomBar: Boolean = false,
    val folderHideTitleWithoutLogo: Boolean = false,
    val backdropGameArt: Boolean = true,
    val hideInfoShortcutInfo: Boolean = false,
    val hideInfoButtonPrompts: Boolean = false,
    val animateFocusRing: Boolean = true,
    val followMyColors: Boolean = true,
    val tintSource: UserTintSource = UserTintSource.Pack,
    val ambientMotion: AmbientMotionChoice = AmbientMotionChoice.Auto,
    val cursorStyle: CursorStyle? = null,
    val cursorThickness: CursorThickness? = null,
    val startupAnimationMode: StartupAnimationMode = StartupAnimationMode.entries.first(),
    val multiDisplay: Boolean = false,
    val loungeAvailable: Boolean = true,
    val portraitSupported: Boolean = true,
)
