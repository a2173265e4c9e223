package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen

import java.time.Year

import kotlinx.coroutines.flow.collectLatest

import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun StartupScreen() {
    val navigator = LocalAppNavigator.current
    // Looked up through Koin so the view model keeps its state across recomposition; the trace
    // call only wraps the lookup.
    val screenModel = ClTrace.trace("CL.startup.screenModel") { koinViewModel<StartupViewModel>() }
    val uiStateValue by screenModel.uiState.collectAsState()
    val appBuildInfo = koinInject<AppBuildInfo>()

    // Notify the view model once the startup screen enters composition
    LaunchedEffect(screenModel) {
        screenModel.onStartupEntered()
    }

    // Handle one-shot screen effects (navigation)
    LaunchedEffect(screenModel, navigator) {
        // collectLatest drops handling of an older effect if a newer one arrives before it
        // finishes.
        screenModel.screenEffectsFlow.collectLatest { effect ->
            when (effect) {
                // Replacing the root keeps the startup screen off the back stack, so back does not
                // return to it.
                StartupScreenEffect.NavigateToMain -> navigator.replaceRoot(SharedScreen.Main)
            }
        }
    }

    StartupScreenContent(
        uiState = uiStateValue,
        onSkipAnimation = screenModel::onSkipAnimation,
        onAnimationLoopComplete = screenModel::onAnimationLoopComplete,
        versionName = appBuildInfo.versionName,
        year = Year.now().value,
        keyHandler = null,
    )
}
