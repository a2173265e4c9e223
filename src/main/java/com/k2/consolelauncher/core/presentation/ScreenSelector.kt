/*
 * Resolves which screen a given display should show, and hosts that screen inside a box that
 * handles keys and can raise a pause menu overlay. ScreenSelector takes shared app state, the
 * display trackers and settings from Koin. It matches the current set of display ids against the
 * saved display profiles, then passes that match and any overrides to displayIdFor to pick this
 * display's id. ScreenContent handles keys: a configured key release sets the pause menu on its
 * ScreenState, and it collects that state and renders the overlay through the pauseMenu slot it
 * hands to the content lambda.
 */
package com.k2.consolelauncher.core.presentation

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.StableDisplayId
import com.k2.consolelauncher.core.domain.displayIdFor
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.ui.theme.AppTheme

import org.koin.compose.koinInject

@Composable
private fun ScreenContent(
    state: ScreenState,
    settingsRepository: SettingsRepository,
    content: @Composable (pauseMenu: @Composable () -> Unit) -> Unit,
) {
    val pauseMenu by state.pauseMenu.collectAsState()
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                // Opens the pause menu or the game randomizer when the configured key is released.
                .onKeyEvent { event ->
                    event.nativeKeyEvent.run {
                        // Only the release is handled, so a held key, which repeats ACTION_DOWN,
                        // opens the menu once.
                        if (action == AndroidKeyEvent.ACTION_UP) {
                            // Bindings are read from the flow's current value at event time, so a
                            // changed binding takes effect on the next press without
                            // recomposition.
                            val inputState = settingsRepository.inputState.value
                            // If both bindings share a key code, the first branch wins and the
                            // Default menu opens.
                            when (keyCode) {
                                inputState.keyCodeOpenPauseMenu -> {
                                    state.show(PauseMenuType.Default)
                                    return@run true
                                }

                                inputState.keyCodeOpenGameRandomizer -> {
                                    state.show(PauseMenuType.Random)
                                    return@run true
                                }
                            }
                        }
                        // Returning false for any other key or action leaves the event to other
                        // handlers.
                        return@run false
                    }
                },
        contentAlignment = Alignment.TopStart,
    ) {
        // The overlay is drawn wherever the content lambda chooses to invoke the pauseMenu slot.
        content {
            PauseMenuOverlay(menuType = pauseMenu, screenState = state)
        }
    }
}

@Composable
fun ScreenSelector(displayId: StableDisplayId) {
    val state = koinInject<AppState>()
    val displayTracker = koinInject<ActiveDisplayTracker>()
    val deviceDisplayManager = koinInject<DeviceDisplayTracker>()
    val settingsRepository = koinInject<SettingsRepository>()
    val displayStates by state.screenStates.collectAsState()
    val displayIds by displayTracker.displayIds.collectAsState()
    val displaySettingsState by settingsRepository.displayState.collectAsState()
    LaunchedEffect(displayIds) {
        // An empty display set asks the device tracker to refresh; the effect reruns each time
        // displayIds changes.
        if (displayIds.isEmpty()) deviceDisplayManager.refresh()
    }
    val overrides by displayTracker.displayOverrides.collectAsState()
    val displayProfile =
        remember(displayIds, displaySettingsState) {
            // A profile matches only when its screen configuration equals the exact current set;
            // otherwise this is null.
            displaySettingsState.displayProfiles.find { profile -> profile.screenConfiguration == displayIds }
        }
    val thisDisplayId =
        remember(displayIds, overrides, displayProfile) {
            displayIdFor(displayId, displayIds, overrides, displayProfile)
        }
    // Remembered per composition, so each ScreenSelector instance keeps its own pause menu state.
    val screenState = remember { ScreenState() }
    AppTheme(
        darkTheme = false,
        dynamicColor = false,
    ) {
        ScreenContent(
            state = screenState,
            settingsRepository = settingsRepository,
        ) { pauseMenu ->
            ScreenSelectorContent(
                displayId = thisDisplayId,
                screenStates = displayStates,
                pauseMenu = pauseMenu,
            )
        }
    }
}
