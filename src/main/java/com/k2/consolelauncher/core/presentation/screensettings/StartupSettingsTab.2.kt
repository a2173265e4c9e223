/*
 * Builds the startup settings tab from three services taken from the Koin scope, or from null in
 * inspection mode. Each service's flow is collected as Compose state, and a default value stands
 * in when its service is null. The state feeds a scrollable column of cards. The startup video
 * card is always shown, and the startup audio card appears only while the startup wallpaper is a
 * video file.
 */
package com.k2.consolelauncher.core.presentation.screensettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.presentation.components.isVideoFile
import com.k2.consolelauncher.settings.data.AudioSettings
import com.k2.consolelauncher.settings.data.BackgroundManager
import com.k2.consolelauncher.settings.data.ScreenWallpaperTarget
import com.k2.consolelauncher.settings.data.SystemSettings
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import com.k2.consolelauncher.ui.theme.Dimensions
import io.github.vinceglb.filekit.PlatformFile
import org.kodein.emoji.Emoji
import org.kodein.emoji.travel_places.time.TimerClock
import org.kodein.emoji.travel_places.transport_air.Rocket
import org.koin.compose.currentKoinScope

@Composable
internal fun StartupSettingsTab() {
    // Dependencies are not injected in inspection mode; fallback states are used instead.
    val settingsRepository: SettingsRepository? = if (LocalInspectionMode.current) {
        null
    } else {
        val scope = currentKoinScope()
        // Keying remember on the scope repeats the lookup only when the Koin scope changes. The
        // target type comes from the declared variable type.
        remember(scope) { scope.get() }
    }
    val activeDisplayTracker: ActiveDisplayTracker? = if (LocalInspectionMode.current) {
        null
    } else {
        val scope = currentKoinScope()
        remember(scope) { scope.get() }
    }
    // Without a tracker, the fallback is an empty set, whose size 0 makes hasMultipleDisplays
    // false.
    val activeDisplays by activeDisplayTracker?.activeDisplays?.collectAsState()
        ?: remember { mutableStateOf(emptySet<Any>()) }
    // For example, two active displays give size 2, so this is true; one display gives false.
    val hasMultipleDisplays = activeDisplays.size > 1
    val backgroundManager: BackgroundManager? = if (LocalInspectionMode.current) {
        null
    } else {
        val scope = currentKoinScope()
        remember(scope) { scope.get() }
    }
    // Stays null both when no background manager exists and when the Startup target has no
    // wallpaper set.
    val startupWallpaper: PlatformFile? by backgroundManager?.observeWallpaper(ScreenWallpaperTarget.Startup)?.collectAsState()
        ?: remember { mutableStateOf(null) }
    // A default SystemSettings() stands in when there is no repository, so children always receive
    // a non-null value.
    val systemSettings by settingsRepository?.systemState?.collectAsState()
        ?: remember { mutableStateOf(SystemSettings()) }
    val audioSettings by settingsRepository?.audioState?.collectAsState()
        ?: remember { mutableStateOf(AudioSettings()) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        SettingsCard(
            icon = Emoji.Rocket,
            title = stringResource(R.string.startup_video_title)
        ) {
            // The repository is passed as possibly null, so this content is expected to cope
            // without one in inspection mode.
            StartupVideoSettingsContent(
                hasMultipleDisplays = hasMultipleDisplays,
                settingsRepository = settingsRepository,
                systemSettings = systemSettings
            )
        }

        // Comparing with true turns a null wallpaper into false. The card appears or disappears as
        // the observed wallpaper changes.
        if (startupWallpaper?.let { isVideoFile(it) } == true) {
            SettingsCard(
                icon = Emoji.TimerClock,
                title = stringResource(R.string.startup_audio_title)
            ) {
                StartupAudioSettingsContent(
                    settingsRepository = settingsRepository,
                    systemSettings = systemSettings,
                    audioSettings = audioSettings
                )
            }
        }
    }
}
