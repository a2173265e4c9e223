/*
 * Chooses and draws what sits behind a screen's content: the focused shortcut's art, the screen's
 * user wallpaper, or nothing. screenContentBackground follows the focused shortcut id through the
 * index repository to its entity, builds wallpaper and cover image models for it, and reduces the
 * appearance settings, artwork pick and available models to one BackgroundVisual. A Crossfade
 * animates between visuals, handing shortcut art to focusedShortcutBackground and wallpapers to
 * imageBackground. focusedShortcutBackground applies the blur, the gradient mask or the scrim for
 * the chosen banner variant, and imageBackground loads a wallpaper file through CLImage.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.os.Build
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
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import coil3.request.ImageRequest
import coil3.size.Size
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.findSlot
import com.k2.consolelauncher.core.domain.FocusedShortcutSource
import com.k2.consolelauncher.core.model.BackgroundFit
import com.k2.consolelauncher.core.model.BannerLocation
import com.k2.consolelauncher.core.model.BannerViewType
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlotId
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.presentation.components.BackgroundImage
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.ScreenGradientBackground
import com.k2.consolelauncher.core.presentation.components.VideoOptions
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.time.Duration.Companion.milliseconds
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.path
import org.koin.compose.koinInject

// Mask colors and stops for the faded banner variant: opaque on the leading side, clear on the trailing one.
val BannerFadeColors = intArrayOf(-16777216, -16777216, -16777216, -2013265920, 570425344, 0, 0)
/**
 * Stops pair with BannerFadeColors by index, since the gradient at the mask step reads colors for
 * each stop index. Both arrays have seven entries and must stay the same length, and stops must
 * rise from 0 to 1.
 */
val BannerFadeStops = floatArrayOf(0.0f, 0.45f, 0.62f, 0.72f, 0.8f, 0.87f, 1.0f)

/**
 * Background behind a screen's content: the focused shortcut's art when a banner
 * variant applies and art is available, else the screen's own wallpaper, else nothing.
 */
@Composable
fun screenContentBackground(
    target: ScreenWallpaperTarget,
    hint: BannerLocation,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    showBanner: Boolean = true,
    screenSlot: MediaSlotId? = null,
    style: FocusedArtStyle? = FocusedArtStyle.FollowSetting,
) {
    // Previews have no injected services; show the plain wallpaper stand-in instead.
    if (LocalInspectionMode.current) {
        ScreenGradientBackground(modifier)
        return
    }
    // Each service comes from Koin, and the function draws nothing if any lookup yields null.
    val source = (if (LocalInspectionMode.current) null else koinInject<FocusedShortcutSource>()) ?: return
    val repo = (if (LocalInspectionMode.current) null else koinInject<ShortcutIndexRepository>()) ?: return
    val settingsRepo = (if (LocalInspectionMode.current) null else koinInject<SettingsRepository>()) ?: return
    val background = (if (LocalInspectionMode.current) null else koinInject<BackgroundManager>()) ?: return
    val appearance by settingsRepo.appearanceFlow.collectAsState()
    val audio by settingsRepo.audioFlow.collectAsState()
    // The user wallpaper is read from the media slot matching the target, separately from
    // screenSlot below.
    val userWallpaper by background.slotFlow(target.findSlot()).collectAsState()
    // Null when no screenSlot is given or its id matches no known slot, which also makes the
    // artwork pick below fall back to Default.
    val slot = screenSlot?.let { MediaSlots.findById(it.value) }
    // With no slot found, resolveBackgroundFit is called with null and decides the fit itself.
    val fit = resolveBackgroundFit(slot?.screen)
    // A null style behaves exactly like FollowSetting.
    val effectiveStyle = style ?: FocusedArtStyle.FollowSetting

    // Resolve the requested banner variant, then override it for BlurredBackdrop:
    // the directly-selected style always renders darkened, whatever the user picked
    // for this location. FollowSetting leaves the resolved variant untouched.
    // showBanner=false short-circuits to None.
    val resolvedType = when {
        !showBanner -> BannerViewType.None
        else -> {
            val variant = appearance.bannerBackgrounds.forLocation(hint)
            if (effectiveStyle == FocusedArtStyle.BlurredBackdrop) BannerViewType.Darken
            else variant
        }
    }

    val focusedShortcutId by source.focusFlow.collectAsState()
    val shortcutDataFlow = focusedShortcutId?.let(repo::shortcutData)
    // Null until the repository emits, so a newly focused shortcut has no entity of its own for
    // the first frames.
    val shortcutDataValue = shortcutDataFlow?.collectAsState(initial = null)?.value
    val currentEntity = shortcutDataValue?.entity
    // Hold on to the last entity so the art stays while the next one loads.
    var heldEntity by remember { mutableStateOf(currentEntity) }
    // heldEntity is only ever assigned non-null values after its first value, so clearing focus
    // keeps the previous shortcut's art rather than dropping to the wallpaper.
    currentEntity?.let { heldEntity = it }
    val entity = heldEntity
    // The per-slot artwork pick decides whether art is shown at all; without a slot it counts as
    // Default.
    val cardArtSetting = slot?.let { settingsRepo.artworkFlow.collectAsState().value.resolvePick(it) } ?: SlotPick.Default
    // The slot's wallpaper model needs both a held entity and a screenSlot.
    val wallpaperModel = entity?.let { screenSlot?.let { slotId -> rememberShortcutImageModel(it, slotId.value) } }
    // The cover is looked up only under the Default pick, so any other pick can show only the slot
    // wallpaper or nothing.
    val coverModel: ImageModel? = if (entity != null && screenSlot != null && cardArtSetting == SlotPick.Default) {
        val context = LocalContext.current
        val service = if (LocalInspectionMode.current) null else koinInject<ShortcutImageService>()
        service?.let {
            // The cover flow is rebuilt only when the shortcut id changes, not on every
            // recomposition.
            val coverFlow = remember(entity.id) {
                service.resolvedFlow(entity, typeRoleFetch(service, ImageType.Cover))
            }
            val coverImage by coverFlow.collectAsState(initial = null)
            val coverKey = coverImage?.path
            val coverModified = coverImage?.version
            // Keying on path and version rebuilds the model when the cover file is replaced at the
            // same path.
            remember(entity.id, coverKey, coverModified) {
                coverImage?.let { createImageModel(it, context) }
            }
        }
    } else null
    val visual: BackgroundVisual = when {
        resolvedType == BannerViewType.None || entity == null ->
            userWallpaper?.let { BackgroundVisual.ScreenWallpaper(it) } ?: BackgroundVisual.None
        // Prefer the slot's wallpaper as is; fall back to the cover, which is drawn blurred.
        else -> {
            // A None pick skips art entirely, so the visual falls back to the user wallpaper.
            val art = if (cardArtSetting != SlotPick.None) {
                when {
                    wallpaperModel != null -> FocusedArtPick(FocusedArtSource.Wallpaper, blurred = false)
                    coverModel != null -> FocusedArtPick(FocusedArtSource.Cover, blurred = true)
                    else -> null
                }
            } else null
            val model = when (art?.source) {
                FocusedArtSource.Wallpaper -> wallpaperModel
                FocusedArtSource.Cover -> coverModel
                null -> null
            }
            if (art != null && model != null) {
                // The wallpaper flag marks art to be blurred: a cover fallback is always blurred,
                // and BlurredBackdrop blurs the slot wallpaper too.
                BackgroundVisual.FocusedShortcut(
                    entity,
                    coverModel = model,
                    viewType = resolvedType,
                    wallpaper = art.blurred || effectiveStyle == FocusedArtStyle.BlurredBackdrop,
                )
            } else userWallpaper?.let { BackgroundVisual.ScreenWallpaper(it) } ?: BackgroundVisual.None
        }
    }
    // The transition runs whenever the computed visual changes, for example from ScreenWallpaper
    // to FocusedShortcut when art for a newly focused shortcut arrives.
    Crossfade(
        targetState = visual,
        modifier = modifier.fillMaxSize(),
        animationSpec = rememberClMotion().effectsSpec(ClMotionSpeed.Slow),
        label = "ScreenContentBackground",
    ) { current ->
        when (current) {
            is BackgroundVisual.FocusedShortcut -> focusedShortcutBackground(current, contentScale, audio.shortcutBannerVolume, fit)
            is BackgroundVisual.ScreenWallpaper -> imageBackground(current.wallpaper, contentScale, audio.videoBackgroundVolume)
            else -> Unit
        }
    }
}

@Composable
fun focusedShortcutBackground(shortcut: BackgroundVisual.FocusedShortcut, contentScale: ContentScale, alpha: Float, fit: BackgroundFit) {
    val scrimBase = MaterialTheme.colorScheme.background
    // The RenderEffect blur needs API 31. Older devices decode the image at a tiny size and let
    // scaling soften it.
    val blur = if (Build.VERSION.SDK_INT >= 31) FocusedArtBlur.Native else FocusedArtBlur.TinyDecode
    // Blurred art uses the RenderEffect blur where available; below API 31 a
    // tiny decode stretched to fill stands in for it.
    val targetSize = when (shortcut.viewType) {
        // Offscreen compositing confines the DstIn mask to this layer, so the gradient fades the
        // art itself and does not cut into whatever is drawn beneath it.
        BannerViewType.Gradient -> Modifier.fillMaxSize()
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                drawContent()
                // With DstIn, the drawn art keeps the mask's alpha at each point, so the opaque
                // stops keep it and the clear ones remove it.
                drawRect(
                    brush = Brush.horizontalGradient(
                        *Array(BannerFadeStops.size) { BannerFadeStops[it] to Color(BannerFadeColors[it]) },
                    ),
                    blendMode = BlendMode.DstIn,
                )
            }
        else -> Modifier.fillMaxSize()
    }.let {
        // A 40 dp blur with unbounded edges is applied only to art marked for blurring and only on
        // the native path.
        if (shortcut.wallpaper && blur == FocusedArtBlur.Native) it.blur(40.dp, BlurredEdgeTreatment.Unbounded) else it
    }
    // The tiny path requests a 24 by 24 decode under its own memory cache key, so it neither
    // reuses nor replaces the full-size cached image.
    val renderModel = if (shortcut.wallpaper && blur == FocusedArtBlur.TinyDecode) {
        val request = shortcut.coverModel.request
        request.newBuilder()
            .memoryCacheKey(request.memoryCacheKey + ":tiny")
            .size(Size(24, 24))
            .build()
    } else {
        shortcut.coverModel.request
    }
    // Blurred art gets 0.15 more scrim. For example, Darken gives 0.25 plain or 0.4 blurred, and
    // Tint gives 0.5 or 0.65. Gradient relies on its mask instead.
    val scrimAlpha = when (shortcut.viewType) {
        BannerViewType.None, BannerViewType.Default -> 0f
        BannerViewType.Darken -> 0.25f + (if (shortcut.wallpaper) 0.15f else 0f)
        BannerViewType.Tint -> 0.5f + (if (shortcut.wallpaper) 0.15f else 0f)
        BannerViewType.Gradient -> 0f
    }
    Box(Modifier.fillMaxSize()) {
        // Blurred art always fills the screen and ignores the slot's fit setting.
        val fillFit = if (shortcut.wallpaper) BackgroundFit.Fill else fit
        // The value received as alpha is the shortcut banner volume from the audio settings,
        // passed into VideoOptions with 50 milliseconds.
        BackgroundImage(
            renderModel,
            fillFit,
            targetSize,
            contentScale,
            VideoOptions(alpha, 50.milliseconds),
        )
        // The scrim uses the theme background color so darkened or tinted art blends toward the
        // screen's own background.
        if (scrimAlpha > 0f) {
            Box(Modifier.fillMaxSize().background(scrimBase.copy(alpha = scrimAlpha)))
        }
    }
}

@Composable
fun imageBackground(wallpaper: PlatformFile, contentScale: ContentScale, alpha: Float) {
    val context = LocalContext.current
    // Using the file path as both cache keys lets every screen showing the same wallpaper file
    // share one cached entry.
    val request = ImageRequest.Builder(context)
        .data(wallpaper)
        .memoryCacheKey(wallpaper.path)
        .diskCacheKey(wallpaper.path)
        .build()
    // The caller passes the video background volume as alpha, and here it goes into VideoOptions
    // with zero milliseconds.
    CLImage(
        request,
        Modifier.fillMaxSize(),
        contentScale,
        null,
        null,
        VideoOptions(alpha, 0.milliseconds),
    )
}
