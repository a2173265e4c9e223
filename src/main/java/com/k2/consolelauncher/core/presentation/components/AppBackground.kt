/*
 * Draws the launcher's full-screen wallpaper, or a solid themed backdrop when no wallpaper is set.
 * Device type, wallpaper and settings come from Koin, and the settings are observed as state so
 * changes redraw the background. In inspection mode Koin is never queried, so there is no
 * wallpaper and the settings fall back to their default objects.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil3.request.ImageRequest
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.AudioSettings
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import io.github.vinceglb.filekit.lastModified
import kotlin.time.Duration.Companion.milliseconds
import org.koin.compose.koinInject

@Composable
fun AppBackground(modifier: Modifier = Modifier) {
    // In inspection mode all three dependencies are null, so every use below goes through safe
    // calls or falls back to defaults.
    val deviceType: DeviceType? = if (LocalInspectionMode.current) null else koinInject<DeviceType>()
    val bgManager: BackgroundManager? = if (LocalInspectionMode.current) null else koinInject<BackgroundManager>()
    val settingsRepository: SettingsRepository? =
        if (LocalInspectionMode.current) null else koinInject<SettingsRepository>()

    // With no repository, default AppearanceSettings and AudioSettings are used, so showBackdrop
    // then depends only on the default showDefaultBackground.
    val appearance = settingsRepository?.appearanceFlow?.collectAsState()?.value
        ?: AppearanceSettings()
    val audioSettings = settingsRepository?.audioFlow?.collectAsState()?.value
        ?: AudioSettings()
    // A null background, whether from a missing manager or no wallpaper chosen, sends control to
    // the backdrop branch below.
    val background = bgManager?.allScreensFlow?.collectAsState()?.value

    // Without a wallpaper, a solid backdrop is drawn when the device type or the appearance asks for one.
    val showBackdrop = deviceType?.type == DeviceType.Type.TV || appearance.showDefaultBackground

    if (background != null) {
        // Both cache keys come from the file's modification time, so a replaced wallpaper is loaded anew.
        val request =
            ImageRequest.Builder(LocalContext.current)
                .data(background)
                .memoryCacheKey(background.lastModified().toString())
                .diskCacheKey(background.lastModified().toString())
                .build()
        // A video wallpaper plays at the shortcut banner volume taken from the audio settings.
        CLImage(
            model = request,
            modifier = modifier.fillMaxSize(),
            contentDescription = null,
            options = VideoOptions(audioSettings.shortcutBannerVolume, 0.milliseconds, 1),
        )
    } else if (showBackdrop) {
        // When neither a wallpaper nor a backdrop applies, nothing is drawn, and whatever lies
        // behind stays visible.
        Box(modifier.fillMaxSize().background(LocalThemeTokens.current.colors.background))
    }
}
