package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.pause.PauseAppIdentity
import com.k2.consolelauncher.core.presentation.pause.PauseHost
import com.k2.consolelauncher.play.domain.BrightnessControl

/**
 * How the workspace should open.
 */
data class OverLauncherPauseStart(
    val tab: PauseMenuType = PauseMenuType.Default,
    val host: PauseHost = PauseHost.OverLauncher,
    val brightness: BrightnessControl? = null,
    val launched: LaunchedGame? = null,
    val appIdentity: (() -> PauseAppIdentity)? = null,
)
