/*
 * Draws a screen's pack-provided background from the theme's background tokens. PackBackground
 * combines the tint, the motion and battery-saver state and the pack asset version into a
 * remembered plan, then stacks base color, image or video, and wash inside a clipped box. Nothing
 * is drawn when the user has a wallpaper for the target, or when the tokens yield no image, video
 * or color. PackVideo and TiledImage cover the video and "tile" cases, decoding off the main
 * thread, and the version counter keys their loads and the image cache keys so a reloaded pack
 * replaces old pixels.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Shader
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.PowerManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import coil3.request.ImageRequest
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.findSlot
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.model.AudioSettings
import com.k2.consolelauncher.core.model.BackgroundScreen
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.NinePatchTintMode
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.SurfaceTinter
import com.k2.consolelauncher.core.presentation.components.VideoOptions
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.ClTintMode
import com.k2.consolelauncher.ui.theme.ImageTint
import com.k2.consolelauncher.ui.theme.LocalAccentTint
import com.k2.consolelauncher.ui.theme.LocalReducedMotion
import com.k2.consolelauncher.ui.theme.LocalWallpaperColor
import com.k2.consolelauncher.ui.theme.resolveTintColor
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import org.koin.mp.KoinPlatform

/**
 * A single tinter shared by every PackBackground call; it builds the overlay filters.
 */
private val surfaceTinter = SurfaceTinter()

/**
 * The assets and hasUserWallpaper defaults read Koin; in inspection mode or before Koin starts
 * they fall back to null and false, so a preview can still draw a token color but no pack image.
 */
@Composable
fun PackBackground(
    screen: BackgroundScreen,
    target: ScreenWallpaperTarget,
    modifier: Modifier = Modifier.fillMaxSize(),
    assets: PackAssets? =
        if (LocalInspectionMode.current || KoinPlatform.getKoinOrNull() == null) null else koinInject(),
    hasUserWallpaper: Boolean = hasWallpaper(target),
    showWash: Boolean = true,
) {
    val context = LocalContext.current
    val bgTokens = ClTheme.tokens.backgrounds.forScreen(screen)
    val accent = LocalAccentTint.current
    val primary = MaterialTheme.colorScheme.primary
    val wallpaperColor = LocalWallpaperColor.current
    // A tint is built only when the accent follows and the token mode is neither None nor Mask. A
    // token strength of zero or less becomes 1, so 0.4 stays 0.4 while 0 gives full strength. If
    // no color resolves from the source, the tint is dropped.
    val tintSpec = if (
        accent.follow &&
        bgTokens.tintMode != ClTintMode.None &&
        bgTokens.tintMode != ClTintMode.Mask
    ) {
        val color = resolveTintColor(
            accent.source ?: bgTokens.tintSource,
            primary,
            wallpaperColor,
            bgTokens.tintColor,
        )
        if (color != null) {
            ImageTint(bgTokens.tintMode, color, if (bgTokens.tint > 0f) bgTokens.tint else 1f)
        } else {
            ImageTint(ClTintMode.None)
        }
    } else {
        ImageTint(ClTintMode.None)
    }
    // A missing PowerManager counts as not saving. Power save mode is read during composition, so
    // a change shows only after the next recomposition.
    val pw = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
    val batterySaver = pw?.isPowerSaveMode == true
    val animOn = !LocalReducedMotion.current && !batterySaver

    // Without assets, a remembered flow fixed at 0 keeps the version constant. With assets, each
    // new version rebuilds the plan and re-runs the frame and bitmap loaders.
    val version by (assets?.version ?: remember { MutableStateFlow(0L) }).collectAsState()

    val plan = remember(bgTokens, assets, version, hasUserWallpaper, tintSpec, animOn) {
        if (hasUserWallpaper) {
            null
        } else {
            // The image token is resolved to a file. The extension is lowercased before the video
            // check, so a file named bg.MP4 is compared as "mp4".
            var image = bgTokens.image?.let { assets?.getImage(it) }?.file
            val video = image?.takeIf { FileType.VIDEO.extensions.contains(it.extension.lowercase(Locale.ROOT)) }
            // a video background uses its still image, if any, as the static layer
            if (video != null) {
                image = bgTokens.poster?.let { assets?.getImage(it) }?.file
            }
            if (image != null || video != null || bgTokens.color != null) {
                // Blur applies only to an image or video; a color-only plan gets 0. The token is
                // rounded and kept only on API 31 and up, where Modifier.blur takes effect. For
                // example, 7.6 gives 8 px on API 33 and 0 on API 30.
                val blurRadius = if (image == null && video == null) {
                    0
                } else {
                    val radius = bgTokens.blur.roundToInt()
                    if (Build.VERSION.SDK_INT >= 31 && radius > 0) radius else 0
                }
                PackBackgroundPlan(
                    image,
                    bgTokens.color,
                    bgTokens.fit,
                    bgTokens.wash,
                    blurRadius,
                    tintSpec,
                    video,
                    animOn,
                )
            } else {
                null
            }
        }
    } ?: return // nothing to draw, or a user wallpaper takes over

    // overlay tints go through SurfaceTinter; other modes use the tint's
    // color matrix, if it has one
    val tintFilter = remember(plan.tint) {
        // Overlay tints use the tinter's filter; other modes use the tint's color matrix. With no
        // matrix the filter is null and the image draws untinted.
        if (plan.tint.mode == ClTintMode.Overlay) {
            surfaceTinter.createFilterForMode(NinePatchTintMode.Overlay, plan.tint.color, plan.tint.strength)
        } else {
            plan.tint.colorMatrix()?.let { ColorFilter.colorMatrix(ColorMatrix(it)) }
        }
    }

    // clipToBounds keeps the unbounded blur edges from spilling past the slot.
    Box(
        modifier = modifier
            .testTag("packBackground.${screen.name}")
            .clipToBounds(),
    ) {
        // layers: base color, then video or image, then wash
        plan.color?.let { Box(Modifier.fillMaxSize().background(it)) }

        // A video takes precedence over the image branch; its still image is drawn by PackVideo.
        if (plan.video != null) {
            PackVideo(plan, plan.video, version)
        } else if (plan.image != null) {
            val blurModifier = if (plan.blurPx > 0) {
                // blurPx is treated as pixels and converted to dp at the current density. For
                // example, 8 px at density 2 becomes 4 dp, which renders as 8 px again.
                Modifier.blur(with(LocalDensity.current) { plan.blurPx.toDp() }, BlurredEdgeTreatment.Unbounded)
            } else {
                Modifier
            }
            // Only "tile" goes to TiledImage, which applies tintFilter in its drawRect. Every
            // other fit string reaches CLImage through toContentScale.
            if (plan.fit == "tile") {
                TiledImage(plan.image, version, tintFilter, Modifier.fillMaxSize().then(blurModifier))
            } else {
                CLImage(
                    model = ImageRequest.Builder(context)
                        .data(plan.image)
                        .memoryCacheKey("${plan.image.path}:$version")
                        .build(),
                    modifier = Modifier.fillMaxSize().then(blurModifier),
                    contentScale = plan.fit.toContentScale(),
                    contentDescription = null,
                    colorFilter = tintFilter,
                )
            }
        }

        // With showWash false, the caller can leave out the wash layer.
        if (showWash) {
            plan.wash?.let { Box(Modifier.fillMaxSize().background(it)) }
        }
    }
}

// still image (or, without one, a frame grabbed from the video), then the
// video itself when animation is on
@Composable
private fun PackVideo(
    plan: PackBackgroundPlan,
    videoFile: File,
    version: Long,
) {
    val context = LocalContext.current
    // Without Koin, audio settings with music volume 0 are used, so the video plays silent.
    val repository: SettingsRepository? =
        if (LocalInspectionMode.current || KoinPlatform.getKoinOrNull() == null) null else koinInject()
    val audio by (repository?.audioFlow ?: remember { MutableStateFlow(AudioSettings(musicVolume = 0f)) })
        .collectAsState()
    val image = plan.image
    // A frame is grabbed from the video only when the plan has no poster image.
    val still = if (image != null) {
        null
    } else {
        // The load is keyed on file and version and runs on the IO dispatcher. Any exception
        // yields null, so nothing is drawn, and the retriever is released in finally on every
        // path.
        val frame by produceState<ImageBitmap?>(null, videoFile, version) {
            value = withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(videoFile.path)
                    retriever.getFrameAtTime(0L)?.asImageBitmap()
                } catch (e: Exception) {
                    null
                } finally {
                    retriever.release()
                }
            }
        }
        frame
    }
    // The poster or the grabbed frame is drawn first and the video over it, so the still shows
    // while the video loads or when animation is off.
    if (image != null) {
        CLImage(
            model = ImageRequest.Builder(context)
                .data(image)
                .memoryCacheKey("${image.path}:$version")
                .build(),
            modifier = Modifier.fillMaxSize(),
            contentScale = plan.fit.toContentScale(),
            contentDescription = null,
        )
    }
    still?.let { bitmap ->
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = plan.fit.toContentScale(),
        )
    }
    // The video's playback volume follows the music volume setting and changes as audioFlow emits.
    if (plan.video != null && plan.animate) {
        CLImage(
            model = videoFile,
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            options = VideoOptions(volume = audio.musicVolume),
        )
    }
}

// repeats the bitmap at 1:1 on both axes across the whole slot
@Composable
private fun TiledImage(
    file: File,
    version: Long,
    colorFilter: ColorFilter?,
    modifier: Modifier,
) {
    // decodeFile returns null for a file it cannot decode; the return below then draws nothing.
    val bitmap by produceState<ImageBitmap?>(null, file, version) {
        value = withContext(Dispatchers.IO) {
            BitmapFactory.decodeFile(file.path)?.asImageBitmap()
        }
    }
    val source = bitmap ?: return
    // The shader is rebuilt only when a new bitmap arrives. REPEAT on both axes tiles it from the
    // top-left corner at its pixel size.
    val brush = remember(source) {
        ShaderBrush(BitmapShader(source.asAndroidBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT))
    }
    // drawRect fills the whole modifier area with the brush, so the color filter tints every tile.
    Box(modifier.drawBehind { drawRect(brush, colorFilter = colorFilter) })
}

/**
 * Only "fit" maps to Fit; every other value, unknown strings included, crops.
 */
private fun String.toContentScale(): ContentScale = when (this) {
    "fit" -> ContentScale.Fit
    else -> ContentScale.Crop
}

// paints the screen's wash color behind this modifier's content
@Composable
fun Modifier.applyBackgroundTint(screen: BackgroundScreen): Modifier {
    val bg = ClTheme.tokens.backgrounds.forScreen(screen)
    val layer = bg.wash
    // With no wash token, the receiver is returned unchanged.
    return if (layer == null) this else this.background(layer)
}

/**
 * Returns true when the BackgroundManager slot for this target holds a value. Because the slot is
 * collected as state, setting or clearing a wallpaper recomposes callers. It returns false in
 * previews or without Koin.
 */
@Composable
fun hasWallpaper(target: ScreenWallpaperTarget): Boolean {
    val manager: BackgroundManager =
        (if (LocalInspectionMode.current || KoinPlatform.getKoinOrNull() == null) null else koinInject<BackgroundManager>())
            ?: return false
    return manager.slotFlow(target.findSlot()).collectAsState().value != null
}
