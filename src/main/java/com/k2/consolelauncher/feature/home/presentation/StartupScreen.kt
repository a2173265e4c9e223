/*
 * Drives the startup screen by wiring StartupViewModel's state and one-shot effects into
 * StartupScreenContent. On entry it notifies the view model once, then replaces the navigation
 * root with the main screen when NavigateToMain arrives. When no custom startup video plays, it
 * reports the animation pass as done itself once the startup file is resolved.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import android.app.ActivityManager
import android.os.Build

import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen


import kotlinx.coroutines.flow.collectLatest

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun StartupScreen() {
    val navigator = LocalAppNavigator.current
    val screenModel = ClTrace.trace("CL.startup.screenModel") { koinViewModel<StartupViewModel>() }
    val uiStateValue by screenModel.uiState.collectAsState()

    // Notify the view model once the startup screen enters composition
    LaunchedEffect(screenModel) {
        screenModel.onStartupEntered()
    }

    // Handle one-shot screen effects (navigation)
    LaunchedEffect(screenModel, navigator) {
        // The effect restarts if the navigator instance changes, so navigation always goes through
        // the current navigator.
        screenModel.screenEffects.collectLatest { effect ->
            when (effect) {
                StartupScreenEffect.NavigateToMain -> navigator.replaceRoot(SharedScreen.Main)
            }
        }
    }

    // Only a startup video reports the end of its passes; without one the pass counts as done
    // once the startup file is resolved.
    LaunchedEffect(uiStateValue.startupFileResolved, uiStateValue.hasCustomStartup, uiStateValue.isVideo) {
        // For example, a resolved custom image (hasCustomStartup true, isVideo false) completes at
        // once, while a custom video waits for its own report.
        if (uiStateValue.startupFileResolved && !(uiStateValue.hasCustomStartup && uiStateValue.isVideo)) {
            screenModel.onAnimationLoopComplete()
        }
    }
    val context = LocalContext.current
    // getMemoryInfo fills this object in place; if the service is missing, totalMem stays 0, so
    // ram is 0.
    val memory = ActivityManager.MemoryInfo().also {
        context.getSystemService(ActivityManager::class.java)?.getMemoryInfo(it)
    }

    // RAM is whole GiB by integer division, so 5.6 GiB shows as 5.
    StartupScreenContent(
        state = uiStateValue,
        onContinue = screenModel::onSkipAnimation,
        onWallpaperClick = screenModel::onAnimationLoopComplete,
        deviceName = Build.MODEL,
        ram = (memory.totalMem / (1024L * 1024L * 1024L)).toInt(),
    )
}
