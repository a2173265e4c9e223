/*
 * Draws a full-screen background for one launcher screen, choosing between the focused shortcut's
 * wallpaper, the screen's own wallpaper, or nothing. screenContentBackground gets its dependencies
 * from Koin, collects settings, wallpaper and focused-shortcut flows as state, and reduces them to
 * a BackgroundVisual. It then crossfades between visuals. The shortcut case is drawn by
 * ShortcutImageContentLine with an optional gradient mask or darkening overlay. The wallpaper case
 * is drawn by wallpaperImage, which builds a Coil request for the file. Both end in CLImage with
 * VideoOptions.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.IntSize
import coil3.request.ImageRequest
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.settings.data.BackgroundManager
import com.k2.consolelauncher.settings.data.BannerLocation
import com.k2.consolelauncher.settings.data.BannerViewType
import com.k2.consolelauncher.settings.data.ScreenWallpaperTarget
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.p
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.koin.compose.koinInject

/** Shows the focused shortcut's wallpaper image with the overlay of its banner view type. */
@Composable
private fun ShortcutImageContentLine(
    shortcut: BackgroundVisual.FocusedShortcut,
    contentScale: ContentScale,
    contentAlpha: Float,
) {
    // Measured container size, written by onSizeChanged on the outer Box. It starts at zero, so
    // until the first measurement recomposes, the mask rectangle covers no area.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val colorScheme = MaterialTheme.colorScheme

    val backgroundColor = colorScheme.background

    // The fourth view type masks the image with a gradient sized to the measured container
    val imageModifier =
        if (shortcut.viewType.ordinal == 3) {
            // Read during composition, so the draw lambda uses the latest measured size. For
            // example, a 1080x600 container fades from opaque at y=0 to transparent at y=600.
            val fadeWidth = size.width
            val fadeHeight = size.height
            Modifier
                .fillMaxSize()
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    // The image must be drawn first, because DstIn keeps the existing pixels
                    // scaled by the gradient's alpha.
                    drawContent()
                    drawRect(
                        brush =
                            Brush.verticalGradient(
                                colors = listOf(Color.Black, Color.Transparent),
                                startY = 0f,
                                endY = fadeHeight.toFloat(),
                            ),
                        size = Size(fadeWidth.toFloat(), fadeHeight.toFloat()),
                        blendMode = BlendMode.DstIn,
                    )
                }
        } else {
            Modifier.fillMaxSize()
        }

    // Shortcut images start after a 50 ms delay, while the wallpaper path uses zero.
    val options =
        VideoOptions(
            alphaMultiplier = contentAlpha,
            animationDelay = 50.milliseconds,
        )

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .onSizeChanged { size = it },
    ) {
        // Only the image carries the gradient mask; the darkening overlay below is drawn above it,
        // unmasked.
        CLImage(shortcut.imageModel.request, imageModifier, contentScale, videoOptions = options)

        // Darkening overlay if Darken is selected
        if (shortcut.viewType == BannerViewType.Darken) {
            // Half-transparent theme background over the whole container.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(backgroundColor.copy(alpha = 0.5f), shape = RectangleShape),
            )
        }
    }
}

/**
 * Background precedence for a screen location: the shortcut image first, then the screen
 * wallpaper, then nothing, so the container shows through.
 */
@Composable
fun screenContentBackground(
    target: ScreenWallpaperTarget,
    location: BannerLocation,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Previews show only the plain wallpaper background
    if (LocalInspectionMode.current) {
        ScreenWallpaperBackground(modifier)
        return
    }

    // Each dependency comes from Koin; returning here ends this composable without drawing
    // anything.
    val appState = (if (LocalInspectionMode.current) null else koinInject<AppState>()) ?: return
    val shortcutIndexRepository =
        (if (LocalInspectionMode.current) null else koinInject<ShortcutIndexRepository>()) ?: return
    val settingsRepository = (if (LocalInspectionMode.current) null else koinInject<SettingsRepository>()) ?: return
    val screenWallpaperManager = (if (LocalInspectionMode.current) null else koinInject<BackgroundManager>()) ?: return

    // Each collected flow recomposes this function when it emits, which recomputes visualState.
    val appearanceSettings by settingsRepository.appearanceState.collectAsState()
    val audioSettings by settingsRepository.audioState.collectAsState()
    val screenWallpaper by screenWallpaperManager.observeWallpaper(target).collectAsState()
    val bannerSettings = appearanceSettings.bannerBackgrounds

    // Picks the banner view type configured for this location; the when covers all four locations.
    val selectedViewType =
        when (location) {
            BannerLocation.MainScreen -> bannerSettings.mainScreen
            BannerLocation.AppDrawer -> bannerSettings.appDrawer
            BannerLocation.Folders -> bannerSettings.folders
            BannerLocation.InfoScreen -> bannerSettings.infoScreen
        }

    val focusedID by appState.focusedShortcutId.collectAsState()
    // A new flow is obtained for the current id; with no focused id both the flow and the data are
    // null.
    val shortcutEntityFlow = focusedID?.value?.let { shortcutIndexRepository.observeShortcutData(it) }
    val focusedShortcutData = shortcutEntityFlow?.collectAsState(null)?.value
    // Remembers the last non-null entity, so a null focus or a flow that has not emitted yet keeps
    // showing the previous shortcut instead of falling back to the wallpaper.
    var lastFocusedShortcut by remember { mutableStateOf(focusedShortcutData?.entity) }

    // Updated only when real data arrives; null results leave the remembered shortcut in place.
    if (focusedShortcutData != null && focusedShortcutData.entity != null) {
        lastFocusedShortcut = focusedShortcutData.entity
    }

    // Determine current visual state
    val visualState =
        run {
            val shortcut = lastFocusedShortcut
            val imageModel = shortcut?.let { resolveRoleImage(it, ImageRole.Wallpaper) }
            when {
                // For example, view type Darken plus a shortcut with a resolvable wallpaper image
                // gives FocusedShortcut; with view type None, the screen wallpaper wins even when
                // a shortcut is focused.
                selectedViewType != BannerViewType.None && shortcut != null && imageModel != null ->
                    BackgroundVisual.FocusedShortcut(shortcut, imageModel, selectedViewType)
                screenWallpaper != null ->
                    BackgroundVisual.ScreenWallpaper(screenWallpaper!!)
                else ->
                    BackgroundVisual.None
            }
        }

    // When visualState changes, the outgoing and incoming visuals fade over each other.
    Crossfade(
        targetState = visualState,
        modifier = modifier.fillMaxSize(),
        label = "ScreenContentBackground",
    ) { visual ->
        when (visual) {
            is BackgroundVisual.FocusedShortcut -> {
                ShortcutImageContentLine(visual, contentScale, contentAlpha = 1f)
            }
            is BackgroundVisual.ScreenWallpaper -> {
                wallpaperImage(visual.file, contentScale, contentAlpha = 1f)
            }
            is BackgroundVisual.None -> {
                // Render nothing, container background will show through
            }
        }
    }
}

@Composable
private fun wallpaperImage(
    modelFile: PlatformFile,
    contentScale: ContentScale,
    contentAlpha: Float,
) {
    // Both cache keys come from the file's p() string, so repeated requests for the same file
    // share cache entries.
    val imageModel =
        ImageRequest
            .Builder(
                LocalContext.current,
            ).data(modelFile)
            .memoryCacheKey(modelFile.p().toString())
            .diskCacheKey(modelFile.p().toString())
            .build()

    val options =
        VideoOptions(
            alphaMultiplier = contentAlpha,
            animationDelay = Duration.ZERO,
        )
    CLImage(imageModel, Modifier.fillMaxSize(), contentScale, videoOptions = options)
}
