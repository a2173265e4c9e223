package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.presentation.slots.UpdatePromptHost
import org.koin.compose.koinInject
import androidx.compose.ui.platform.LocalInspectionMode
import org.koin.mp.KoinPlatform

// Update prompt. The host is told to hold the prompt back while this build's
// Welcome overlay is still pending, or while the launch has another surface to
// show (pending shortcuts / new app tiles).
@Composable
fun updatePrompt(model: MainScreenViewModel) {
    // Checked first so that nothing is injected in inspection mode (previews).
    if (LocalInspectionMode.current) return
    // Without a running Koin there is no host to inject.
    if (KoinPlatform.getKoinOrNull() == null) return
    val host = koinInject<UpdatePromptHost>()
    val settings by koinInject<SettingsRepository>().systemFlow.collectAsState()
    val currentBuild = koinInject<AppBuildInfo>()
    val appTiles by model.resumeTileFlow.collectAsState()
    // Compares the build whose Welcome was last shown with the running build. Any mismatch counts
    // as pending, including a downgrade.
    val welcomePending = settings.currentWelcomeShown != currentBuild.versionCode
    // Read directly rather than collected, so a change here alone does not recompose this entry.
    val shortcutsPending = model.orderedShortcuts.value != null
    val newApps = appTiles.isNotEmpty()
    // Rendered even when held back. The flag only tells the host to hold the prompt.
    host.render(welcomePending || shortcutsPending || newApps)
}
