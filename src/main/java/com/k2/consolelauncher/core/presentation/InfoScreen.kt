/*
 * Shows the info view for the launcher's focused shortcut as a Voyager screen. Content pulls two
 * screen models, the display tracker, the settings repository and the scrape service from Koin. It
 * starts the model's observers, collects settings flows and triggers scraping of the focused
 * shortcut. It then draws the wallpaper and banner background under the package-level InfoScreen
 * composable, passing it the derived values.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import com.k2.consolelauncher.core.presentation.components.fromKeyCode
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.presentation.components.ImageRole
import com.k2.consolelauncher.core.presentation.components.buttonPrompt
import com.k2.consolelauncher.core.presentation.components.resolveRoleImage
import com.k2.consolelauncher.core.presentation.components.screenContentBackground
import com.k2.consolelauncher.settings.data.BannerLocation
import com.k2.consolelauncher.settings.data.ScreenWallpaperTarget
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

class InfoScreen : Screen {

    @Composable
    override fun Content() {
        val mainScreenModel = koinScreenModel<MainScreenScreenModel>()
        val model = koinScreenModel<InfoScreenModel>()
        val activeDisplayTracker = koinInject<ActiveDisplayTracker>()
        val settingsRepository = koinInject<SettingsRepository>()
        val retroScrapeService = koinInject<RetroScrapeService>()
        // Runs once while Content stays in composition; each observer gets its own child coroutine
        // so both collect at the same time, and both are cancelled when the screen leaves
        // composition.
        LaunchedEffect(Unit) {
            launch { model.observeFocusedShortcut() }
            launch { model.observeIconViewState() }
        }
        val state = model.state
        // True only for the Paused state; any other tracker state counts as not paused.
        val isPaused =
            activeDisplayTracker.displayState.collectAsState().value == DisplayActivityState.Paused
        val inputState by settingsRepository.inputState.collectAsState()

        val focusedShortcut = state.focusedShortcut
        // Null when nothing is focused, so the composable receives no logo.
        val logoImage = focusedShortcut?.let { resolveRoleImage(it.entity, ImageRole.Logo) }
        // Keyed on the shortcut id, so the scrape runs again only when focus moves to a different
        // shortcut; ImageRole.Logo is a constant and never restarts it.
        LaunchedEffect(focusedShortcut?.entity?.id, ImageRole.Logo) {
            focusedShortcut?.let { shortcut ->
                retroScrapeService.scrapeShortcut(shortcut.entity, shortcut.retroConfig.enabled)
            }
        }
        val topViewState = rememberTopViewState(mainScreenModel)
        val controlsState by settingsRepository.controlsState.collectAsState()
        val appearanceState by settingsRepository.appearanceState.collectAsState()

        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first inside the Box, so it sits beneath the info content.
            screenContentBackground(
                ScreenWallpaperTarget.InfoScreen,
                BannerLocation.InfoScreen,
                Modifier.fillMaxSize(),
            )
            // The qualified name resolves to the package-level composable taking these arguments,
            // since this class's constructor takes none.
            com.k2.consolelauncher.core.presentation.InfoScreen(
                state = state,
                logoImage = logoImage,
                isPaused = isPaused,
                hideShortcutInfo = appearanceState.hideInfoScreenShortcutInfo,
                hideButtonPrompts = appearanceState.hideInfoScreenButtonPrompts,
                useShapeButtonPrompts = controlsState.useShapeButtonPrompts,
                launchButton = fromKeyCode(inputState.keyCodeLaunchApp).button.buttonPrompt(),
                infoButton = fromKeyCode(inputState.keyCodeOpenAppInfo).button.buttonPrompt(),
                topViewState = topViewState,
                onNavigateToDisplayOptions = { mainScreenModel.navigateTo(Screens.DISPLAY) },
            )
        }
    }
}
