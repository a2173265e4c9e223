/*
 * Holds the callbacks that the screen looks settings code calls when an appearance option changes,
 * with one function-typed property per option. A caller passes the new value to the matching
 * callback. The companion factory binds every callback to the same-named setter on a
 * ScreenLooksViewModel, so values go straight from the caller to that model. No state is kept here
 * beyond the callbacks themselves.
 */
package com.k2.consolelauncher.settings.presentation.looks

import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.AmbientMotionChoice
import com.k2.consolelauncher.core.model.CursorStyle
import com.k2.consolelauncher.core.model.CursorThickness
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.PortraitLayout
import com.k2.consolelauncher.core.model.PortraitTopScreen
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.model.UserTintSource

/**
 * Every callback defaults to a no-op, so an instance built with only a few handlers silently
 * ignores changes to the other options. onTileShapeChange takes the screen as well as the view
 * type, so tile shape is chosen per ArtScreen. The cursor style and thickness callbacks accept
 * null.
 */
class ScreenLooksActions(
    val onLandscapeHomeChange: (HomeThemes) -> Unit = {},
    val onPortraitHomeChange: (HomeThemes) -> Unit = {},
    val onPortraitLayoutChange: (PortraitLayout) -> Unit = {},
    val onPortraitTopScreenChange: (PortraitTopScreen) -> Unit = {},
    val onHomeSortChange: (SortType) -> Unit = {},
    val onBatteryAsTextChange: (Boolean) -> Unit = {},
    val onTileShapeChange: (ArtScreen, ShortcutViewType) -> Unit = { _, _ -> },
    val onFolderViewTypeChange: (FolderViewType) -> Unit = {},
    val onFolderHideBottomBarChange: (Boolean) -> Unit = {},
    val onFolderHideTitleWithoutLogoChange: (Boolean) -> Unit = {},
    val onHideInfoShortcutInfoChange: (Boolean) -> Unit = {},
    val onHideInfoButtonPromptsChange: (Boolean) -> Unit = {},
    val onAnimateFocusRingChange: (Boolean) -> Unit = {},
    val onFollowMyColorsChange: (Boolean) -> Unit = {},
    val onTintSourceChange: (UserTintSource) -> Unit = {},
    val onAmbientMotionChange: (AmbientMotionChoice) -> Unit = {},
    val onCursorStyleChange: (CursorStyle?) -> Unit = {},
    val onCursorThicknessChange: (CursorThickness?) -> Unit = {},
    val onStartupAnimationModeChange: (com.k2.consolelauncher.core.model.StartupAnimationMode) -> Unit = {},
) {
    companion object {
        /**
         * Each bound reference such as model::setHomeSort captures this model instance, which
         * stays reachable for as long as the returned actions object does. A setter's parameters
         * must match its callback's types in order, so setTileShape must take ArtScreen first and
         * ShortcutViewType second. Null cursor values reach the model unchanged.
         */
        internal fun of(model: ScreenLooksViewModel): ScreenLooksActions = ScreenLooksActions(
            onLandscapeHomeChange = model::setLandscapeHome,
            onPortraitHomeChange = model::setPortraitHome,
            onPortraitLayoutChange = model::setPortraitLayout,
            onPortraitTopScreenChange = model::setPortraitTopScreen,
            onHomeSortChange = model::setHomeSort,
            onBatteryAsTextChange = model::setBatteryAsText,
            onTileShapeChange = model::setTileShape,
            onFolderViewTypeChange = model::setFolderViewType,
            onFolderHideBottomBarChange = model::setFolderHideBottomBar,
            onFolderHideTitleWithoutLogoChange = model::setFolderHideTitleWithoutLogo,
            onHideInfoShortcutInfoChange = model::setHideInfoShortcutInfo,
            onHideInfoButtonPromptsChange = model::setHideInfoButtonPrompts,
            onAnimateFocusRingChange = model::setAnimateFocusRing,
            onFollowMyColorsChange = model::setFollowMyColors,
            onTintSourceChange = model::setTintSource,
            onAmbientMotionChange = model::setAmbientMotion,
            onCursorStyleChange = model::setCursorStyle,
            onCursorThicknessChange = model::setCursorThickness,
            onStartupAnimationModeChange = model::setStartupAnimationMode,
        )
    }
}
