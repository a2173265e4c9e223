package com.k2.consolelauncher.settings.presentation.looks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.HomeThemes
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
     * Fixed when the ViewModel is built and copied into every state. It also feeds the backdrop
     * availability check through the state, so changing it needs a new ViewModel.
     */
    val loungeAvailable = loungeAvailable

    /**
     * combine emits nothing until all five flows have emitted at least once, so until then
     * subscribers see the default ScreenLooksState. After that, any one source changing rebuilds
     * the whole state. The flow is shared through viewModelScope, so it ends when the ViewModel is
     * cleared.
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
                    // Compared after sanitizeTheme, not on the raw portraitHome, so the option
                    // follows the theme that will actually be shown. The display count is 2 when a
                    // second display is present and 1 otherwise, and lounge availability is passed
                    // in, since both feed the sanitizer's choice.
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
}
