package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil3.request.ImageRequest
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.findSlot
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import io.github.vinceglb.filekit.AndroidFile
import org.koin.compose.koinInject

/** Full-bleed gradient background, used in previews and when the wallpaper dependencies are unavailable. */
@Composable
fun ScreenGradientBackground(modifier: Modifier = Modifier) {
    val t = MaterialTheme.colorScheme
    val background = Brush.linearGradient(listOf(t.background, t.surface, t.surfaceVariant))
    Box(modifier.background(background))
}

/**
 * Full-bleed wallpaper for [target], loaded from the slot configured in [BackgroundManager] and played with
 * the volume from the audio settings. Draws nothing while the slot is empty.
 */
@Composable
fun ScreenWallpaper(
    target: ScreenWallpaperTarget,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    playing: Boolean = true,
    onPlaybackEnded: (() -> Unit)? = null,
) {
    // Previews have no Koin graph, so they get the gradient before any injection is attempted.
    if (LocalInspectionMode.current) {
        ScreenGradientBackground(modifier)
        return
    }
    val backgroundManager: BackgroundManager? =
        if (LocalInspectionMode.current) null else koinInject<BackgroundManager>()
    val settingsRepository: SettingsRepository? =
        if (LocalInspectionMode.current) null else koinInject<SettingsRepository>()
    // Both dependencies are needed, so a null for either falls back to the gradient instead of a
    // blank screen.
    if (backgroundManager == null || settingsRepository == null) {
        ScreenGradientBackground(modifier)
        return
    }
    val settings by settingsRepository.audioFlow.collectAsState()
    val uri by backgroundManager.slotFlow(target.findSlot()).collectAsState()
    // An empty slot returns here without drawing, so whatever is behind this composable shows
    // through.
    val wallpaperUri = when (val file = (uri ?: return).androidFile) {
        is AndroidFile.FileWrapper -> file.file
        is AndroidFile.UriWrapper -> file.uri
    }
    val context = LocalContext.current
    // The same key is used for the memory and disk caches, so one URI maps to one cache entry in
    // both.
    val request = ImageRequest.Builder(context)
        .data(wallpaperUri)
        .memoryCacheKey(wallpaperUri.toString())
        .diskCacheKey(wallpaperUri.toString())
        .build()
    // The startup clip is treated as a sound effect and follows that volume; every other target
    // follows the music volume.
    val volume = if (target == ScreenWallpaperTarget.Startup) settings.soundEffectsVolume else settings.musicVolume
    // VideoOptions has no pause, so [playing] cannot stop a clip here; each finished pass of a
    // video is reported.
    CLImage(
        model = request,
        modifier = modifier,
        contentScale = contentScale,
        contentDescription = null,
        options = VideoOptions(
            volume = volume,
            onLoopComplete = onPlaybackEnded,
        ),
    )
}
