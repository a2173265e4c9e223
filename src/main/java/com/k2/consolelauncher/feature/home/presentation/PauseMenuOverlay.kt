package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.feature.home.presentation.m3.LocalTopBarEnabled

/**
 * The screen's pause menu, drawn over its content while [menuType] is set (ScreenContent's overlay
 * slot): the top bar is hidden inside the menu, and dismissing it clears the screen's menu type.
 */
@Composable
internal fun PauseMenuOverlay(menuType: PauseMenuType?, screenState: ScreenState) {
    // A null menu type draws nothing.
    if (menuType == null) return
    CompositionLocalProvider(LocalTopBarEnabled provides false) {
        val onDismiss = remember(screenState) { { screenState.setPauseMenuType(null) } }
        PauseMenu(menuType, onDismiss)
    }
}
