/*
 * Renders the folder preview pane and measures logo brightness. For a scene plan it shows only the
 * live scene. Otherwise it stacks layers in a themed box: a collage fallback, a still image, the
 * shared video surface when its path matches this game, then a gradient veil and the logo.
 * logoLuminance loads a small software copy of a logo and averages the luminance of its mostly
 * opaque pixels. LogoVeilLuminanceInnerLambda runs it on Dispatchers.Default.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil3.imageLoader
import coil3.request.CachePolicy
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.size.Precision
import coil3.size.Size
import coil3.toBitmap
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails
import com.k2.consolelauncher.feature.home.presentation.FolderPreviewPlan
import com.k2.consolelauncher.feature.home.presentation.LogoVeil
import com.k2.consolelauncher.feature.home.presentation.PreviewArt
import com.k2.consolelauncher.feature.home.presentation.VideoSurface
import com.k2.consolelauncher.feature.home.presentation.banner3d.LiveSceneView
import com.k2.consolelauncher.feature.home.presentation.linearChannel
import com.k2.consolelauncher.feature.home.presentation.previewStill
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconView
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

@Composable
fun renderFolderPreview(
    details: FolderGameDetails,
    plan: FolderPreviewPlan,
    veil: LogoVeil,
    player: SharedVideoPlayer?,
    shownVideoPath: String?,
    modifier: Modifier,
    state: SceneState,
) {
    val logo = details.logo
    val art = plan.still

    // A scene preview renders only the live scene (or nothing when the game has none).
    if (art == PreviewArt.Scene) {
        details.scene?.let {
            LiveSceneView(it, null, state.playing, modifier.testTag("folderPreviewScene"), state.live)
        }
        return
    }

    val themeColors = LocalThemeTokens.current.colors
    // Children of this Box draw in declaration order, so each later layer covers the earlier ones:
    // collage, still, video, veil, logo.
    Box(
        modifier = modifier.background(themeColors.surface).testTag("folderPreviewFrame"),
        contentAlignment = Alignment.Center,
    ) {
        if (art != null) {
            // The collage is drawn only when Tile art is planned but the game has no tile image;
            // for any other art, need is null and nothing is added.
            val need = if (art == PreviewArt.Tile && details.tile == null) details.collage else null
            need?.let {
                Box(
                    modifier = Modifier.fillMaxSize().testTag("folderPreviewCollage"),
                    contentAlignment = Alignment.Center,
                ) {
                    ShortcutIconView(it, Modifier.matchParentSize(), false, false)
                }
            }
            // If previewStill returns null, no still is drawn and the collage or surface colour
            // stays visible. The still is cropped to fill the frame when the plan has video, and
            // fitted otherwise.
            previewStill(details, art)?.let {
                CLImage(
                    request = it.request,
                    modifier = Modifier.fillMaxSize().testTag("folderPreviewStill"),
                    contentScale = if (plan.video) ContentScale.Crop else ContentScale.Fit,
                    contentDescription = null,
                    colorFilter = null,
                )
            }
        }
        // The surface is shown only when the path the host chose equals this game's video path, so
        // a player still bound to another selection is never drawn here.
        if (player != null && shownVideoPath != null && details.videoPath == shownVideoPath) {
            VideoSurface(player, null)
        }
        // Tile art gets neither veil nor logo.
        if (art != PreviewArt.Tile && logo != null) {
            val color = if (veil == LogoVeil.Light) Color.White else Color.Black
            // The gradient runs from transparent at the top-right corner to the veil colour at the
            // bottom-left, so the logo's corner is the most tinted.
            Box(Modifier.fillMaxSize().drawBehind {
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(Color.Transparent, color),
                        start = Offset(size.width, 0f),
                        end = Offset(0f, size.height),
                    ),
                )
            })
            // The logo box is inset 16dp from the bottom-start corner and covers at most 40% of
            // the height and 36% of the width.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
                    .fillMaxHeight(0.4f)
                    .fillMaxWidth(0.36f),
                contentAlignment = Alignment.BottomStart,
            ) {
                CLImage(
                    request = logo.request,
                    modifier = Modifier.fillMaxSize().testTag("folderPreviewLogo"),
                    contentScale = ContentScale.Fit,
                    contentDescription = details.title,
                    colorFilter = null,
                )
            }
        }
    }
}

suspend fun logoLuminance(
    context: Context,
    model: ImageModel,
): Double? {
    // A 128×128 inexact size keeps the decode small. Hardware bitmaps are disabled because
    // getPixels needs a software bitmap. The "#luminance" suffix keeps this small copy apart from
    // the full-size memory cache entry, and the disk cache is skipped.
    val request = model.request.newBuilder()
        .size(Size(128, 128))
        .precision(Precision.INEXACT)
        .allowHardware(false)
        .memoryCacheKey(model.cacheKey + "#luminance")
        .diskCachePolicy(CachePolicy.DISABLED)
        .build()
    val result = context.imageLoader.execute(request)
    // Any non-success result yields null.
    val src = (result as? SuccessResult)?.image?.toBitmap() ?: return null
    // This guard also keeps the division by src.width below from dividing by zero.
    if (src.width == 0 || src.height == 0) return null
    val edge = 64
    // The width is always 64, and the height keeps the aspect ratio. For example, 128×64 becomes
    // 64×32. A 128×1 source gives 0, which is raised to 1.
    val width = edge.toFloat().toInt().coerceAtLeast(1)
    val height = (src.height * edge.toFloat() / src.width).toInt().coerceAtLeast(1)
    val small = Bitmap.createScaledBitmap(src, width, height, true)
    val pixels = IntArray(small.width * small.height)
    small.getPixels(pixels, 0, small.width, 0, 0, small.width, small.height)
    var luminance = 0.0
    var visible = 0
    for (pixel in pixels) {
        if ((pixel ushr 24) < 200) continue // only mostly opaque pixels count toward the average
        fun channel(p: Int) = linearChannel(p and 0xff)
        // These are the sRGB/Rec. 709 relative-luminance weights. Shifting by 16, 8 and 0, then
        // masking with 0xff inside channel, selects red, green and blue.
        luminance += 0.2126 * channel(pixel shr 16) + 0.7152 * channel(pixel shr 8) + 0.0722 * channel(pixel)
        visible++
    }
    // A logo with no pixel at alpha 200 or above gives null rather than 0/0.
    if (visible == 0) return null
    return luminance / visible
}
