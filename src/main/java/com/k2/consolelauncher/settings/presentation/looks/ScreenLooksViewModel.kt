/*
 * Combines five sources into one ScreenLooksState: the home settings, the system settings, the
 * artwork settings, the appearance preview and a multi-display flag. The combined state is kept in
 * a StateFlow. A second StateFlow derives from that state the set of settings the screen can
 * offer. Setters never write the state directly; each one changes one field through the gateway or
 * repository that owns it, and the screen sees the new value only when that source's flow emits
 * again. Until the first combined emission arrives, subscribers get the defaults from
 * ScreenLooksState(), and the availabilities start as an empty set.
 */
package com.k2.consolelauncher.settings.presentation.looks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import com.k2.consolelauncher.core.model.AmbientMotionChoice
import com.k2.consolelauncher.core.model.ArtScreen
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
import com.k2.consolelauncher.core.model.allowsSorting
import com.k2.consolelauncher.core.model.sanitizeTheme
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn


/**
 * Looks-screen state, combined from the settings gateways and
 * the multi-display flow.
 */
internal class ScreenLooksViewModel(
    private val homeSettings: HomeSettingsGateway,
    private val system: SystemSettingsGateway,
    private val artwork: ArtworkSettingsGateway,
    private val appearance: AppearanceSettingsRepository,
    multiDisplay: Flow<Boolean>,
    private val portraitSupported: Boolean,
    loungeAvailable: Boolean = true,
) : ViewModel() {

    /**
     * This value is fixed at construction and never changes. The same value is copied into every
     * state emission, and availabilities passes it on to sanitizeTheme.
     */
    val loungeAvailable = loungeAvailable

    /**
     * combine emits only after all five flows have emitted at least once, so the default
     * ScreenLooksState() stays visible until then. WhileSubscribed(5_000) keeps the upstream flows
     * collected for five seconds after the last subscriber leaves. Inside the lambda, the names
     * system, artwork and appearance refer to the emitted values and shadow the constructor
     * properties of the same names.
     */
    val state: StateFlow<ScreenLooksState> = combine(
        homeSettings.homeFlow,
        system.loadSettings(),
        artwork.observeArtwork(),
        appearance.observePreview(),
        multiDisplay,
    ) { home, system, artwork, appearance, multi ->
        ScreenLooksState(
            landscapeHome = home.currentHomeTheme,
            portraitHome = home.portraitHome,
            portraitLayout = home.portraitLayout,
            portraitTopScreen = home.portraitTopScreen,
            homeSort = home.homeSortType,
            homeSortApplies = allowsSorting(home),
            batteryAsText = system.useTextBatteryIndicator,
            homeTileShape = artwork.artworkFor(ArtScreen.Home).tileShape,
            drawerTileShape = artwork.artworkFor(ArtScreen.Drawer).tileShape,
            folderTileShape = artwork.artworkFor(ArtScreen.Folder).tileShape,
            folderViewType = home.folderViewType,
            folderHideBottomBar = home.folderHideBottomBar,
            folderHideTitleWithoutLogo = home.folderHideTitleWithoutLogo,
            backdropGameArt = home.backdropGameArt,
            hideInfoShortcutInfo = appearance.hideInfoScreenShortcutInfo,
            hideInfoButtonPrompts = appearance.hideInfoScreenButtonPrompts,
            animateFocusRing = appearance.animateFocusRing,
            followMyColors = appearance.followMyColors,
            tintSource = appearance.userTintSource,
            ambientMotion = appearance.ambientMotion,
            cursorStyle = appearance.cursorStyle,
            cursorThickness = appearance.cursorThickness,
            startupAnimationMode = system.startupAnimationMode,
            multiDisplay = multi,
            loungeAvailable = loungeAvailable,
            portraitSupported = portraitSupported,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = ScreenLooksState(),
    )

    // Which settings the screen can offer, derived from the state.
    val availabilities: StateFlow<Set<SettingAvailability>> =
        state.map { s ->
            setOfNotNull(
                SettingAvailability.SecondDisplay.takeIf { s.multiDisplay },
                // Backdrop is used on the landscape home, or on the
                // portrait home once the sanitizer has resolved it.
                SettingAvailability.BackdropHome.takeIf {
                    // The display count passed on is 2 when multiDisplay is true, and 1 otherwise.
                    // For example, with the landscape home set to Spotlight and the portrait home
                    // set to Backdrop, BackdropHome is offered only if sanitizeTheme returns
                    // Backdrop for that portrait theme, layout, display count and lounge flag.
                    s.landscapeHome == HomeThemes.Backdrop ||
                        sanitizeTheme(
                            s.portraitHome,
                            s.portraitLayout,
                            if (s.multiDisplay) 2 else 1,
                            s.loungeAvailable,
                        ) == HomeThemes.Backdrop
                },
                SettingAvailability.PortraitHome.takeIf { s.portraitSupported },
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptySet(),
        )

    // Each setter writes one field through the gateway that owns it; the state follows from the
    // gateways' flows.
    fun setLandscapeHome(theme: HomeThemes) = homeSettings.updateHome { it.copy(currentHomeTheme = theme) }
    fun setPortraitHome(theme: HomeThemes) = homeSettings.updateHome { it.copy(portraitHome = theme) }
    fun setPortraitLayout(layout: PortraitLayout) = homeSettings.updateHome { it.copy(portraitLayout = layout) }
    fun setPortraitTopScreen(top: PortraitTopScreen) = homeSettings.updateHome { it.copy(portraitTopScreen = top) }
    /**
     * The sort is written even when homeSortApplies is false; that flag is only computed into the
     * state and is not checked here.
     */
    fun setHomeSort(sort: SortType) = homeSettings.updateHome { it.copy(homeSortType = sort) }
    /**
     * The battery setting belongs to the system settings. It is saved through saveSettings and
     * read back through loadSettings() in the combine above.
     */
    fun setBatteryAsText(enabled: Boolean) = system.saveSettings { it.copy(useTextBatteryIndicator = enabled) }
    /**
     * The outer call gets the current artwork settings, and the inner updateArtwork(screen) limits
     * the copy to a single ArtScreen. Home, Drawer and Folder shapes are therefore set separately,
     * matching the three tile-shape fields that state reads.
     */
    fun setTileShape(screen: ArtScreen, shape: ShortcutViewType) =
        artwork.updateArtwork { it.updateArtwork(screen) { art -> art.copy(tileShape = shape) } }
    fun setFolderViewType(type: FolderViewType) = homeSettings.updateHome { it.copy(folderViewType = type) }
    fun setFolderHideBottomBar(hide: Boolean) = homeSettings.updateHome { it.copy(folderHideBottomBar = hide) }
    fun setFolderHideTitleWithoutLogo(hide: Boolean) = homeSettings.updateHome { it.copy(folderHideTitleWithoutLogo = hide) }
    fun setHideInfoShortcutInfo(hide: Boolean) = appearance.updateSettings { it.copy(hideInfoScreenShortcutInfo = hide) }
    fun setHideInfoButtonPrompts(hide: Boolean) = appearance.updateSettings { it.copy(hideInfoScreenButtonPrompts = hide) }
    fun setAnimateFocusRing(animate: Boolean) = appearance.updateSettings { it.copy(animateFocusRing = animate) }
    fun setFollowMyColors(follow: Boolean) = appearance.updateSettings { it.copy(followMyColors = follow) }
    fun setTintSource(source: UserTintSource) = appearance.updateSettings { it.copy(userTintSource = source) }
    fun setAmbientMotion(motion: AmbientMotionChoice) = appearance.updateSettings { it.copy(ambientMotion = motion) }
    /**
     * null is a valid value and is stored as given. The state then reports null, which is also the
     * default in ScreenLooksState.
     */
    fun setCursorStyle(style: CursorStyle?) = appearance.updateSettings { it.copy(cursorStyle = style) }
    fun setCursorThickness(thickness: CursorThickness?) = appearance.updateSettings { it.copy(cursorThickness = thickness) }
    /**
     * Like the battery setting, this goes through the system settings rather than the appearance
     * repository. Its value reaches the state through loadSettings().
     */
    fun setStartupAnimationMode(mode: StartupAnimationMode) = system.saveSettings { it.copy(startupAnimationMode = mode) }
}
