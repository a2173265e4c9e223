/*
 * Shows the startup screen: it renders the Koin-provided StartupScreenModel's state through
 * StartupScreenContent, passes the skip and loop-complete callbacks to the model, and pushes
 * MainScreen when the model emits its navigate effect.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.flow.collectLatest

class StartupScreen : Screen {
    override val key: ScreenKey = "StartupScreen"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val screenModel = koinScreenModel<StartupScreenModel>()
        val uiState by screenModel.uiState.collectAsState()

        // Keyed on the model, so onStartupEntered runs once per model rather than on every
        // recomposition.
        LaunchedEffect(screenModel) {
            screenModel.onStartupEntered()
        }

        LaunchedEffect(screenModel, navigator) {
            // collectLatest cancels handling of an earlier effect when a newer one arrives.
            screenModel.effects.collectLatest { effect ->
                when (effect) {
                    StartupScreenEffect.NavigateToMain -> navigator.push(MainScreen())
                }
            }
        }

        StartupScreenContent(
            uiState = uiState,
            onSkip = screenModel::onSkipAnimation,
            onAnimationLoopComplete = screenModel::onAnimationLoopComplete,
        )
    }
}
