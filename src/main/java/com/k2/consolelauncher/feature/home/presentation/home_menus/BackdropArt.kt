package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.BackgroundImage
import com.k2.consolelauncher.core.presentation.components.VideoOptions
import com.k2.consolelauncher.feature.home.domain.BackdropShade
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.rememberSlotImageResolution
import com.k2.consolelauncher.shortcuts.presentation.resolveBackgroundFit
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Full-screen backdrop that crossfades between art layers: each new [artId] is stacked on
 * top and faded in, and the layers beneath it are dropped once it is fully shown. [content]
 * draws a layer's art and reports whether it loaded; with [showFallback] a plain fallback
 * is drawn for art that failed to load.
 */
@Composable
public fun BackdropArt(
    artId: ShortcutId?,
    modifier: Modifier = Modifier,
    showFallback: Boolean,
    content: @Composable (ShortcutId, (Boolean) -> Unit) -> Unit,
) {
    val motion = rememberClMotion()
    val layers = remember {
        mutableStateListOf<ArtLayer>().apply {
            // An id known at first composition is shown at once with no fade-in.
            if (artId != null) add(ArtLayer(artId, true))
        }
    }
    LaunchedEffect(artId) {
        if (artId == null) return@LaunchedEffect
        // Repeating the id already on top would stack a duplicate layer and fade it in again.
        if (layers.lastOrNull()?.name == artId) return@LaunchedEffect
        // Drop the top layer only once it has fully faded out.
        layers.lastOrNull()?.let { top -> if (layers.size > 1 && top.alpha.value == 0f && !top.alpha.isRunning) layers.removeAt(layers.lastIndex) }
        // The first layer starts fully shown, so a backdrop with no art beneath it appears without
        // a fade.
        if (layers.lastOrNull()?.name != artId) layers.add(ArtLayer(artId, layers.isEmpty()))
    }
    Box(modifier.fillMaxSize()) {
        layers.forEachIndexed { i, layer ->
            key(layer) {
                LaunchedEffect(layer, layer.visible.value) {
                    // A layer whose load result has not been reported yet does not fade; the
                    // bottom layer that is already at full alpha has nothing to animate.
                    if (layer.visible.value == null || layer.alpha.value == 1f && i == 0) return@LaunchedEffect
                    layer.alpha.animateTo(1f, motion.effectsSpec(ClMotionSpeed.Slow))
                    // Once this layer is fully shown, the layers beneath it are removed.
                    val position = layers.indexOf(layer)
                    // Indexing again after the animation finds the layer's current place, since
                    // layers may have been added or removed while it faded in.
                    if (position > 0) layers.removeRange(0, position)
                }
                Box(
                    Modifier.fillMaxSize().graphicsLayer {
                        // Only the top layer is faded; layers beneath stay opaque so the crossfade
                        // never shows through to what lies under the backdrop.
                        alpha = if (i == layers.lastIndex) layer.alpha.value else 1f
                    },
                ) {
                    if (layer.visible.value == false && showFallback) {
                        Modifier.graphicsLayer { alpha = layer.alpha.value }.backdropFallback()
                    }
                    // The reported load result drives both the fade of this layer and whether the
                    // fallback is drawn.
                    content(layer.name) { loaded -> layer.visible.value = loaded }
                }
            }
        }
    }
}

@Composable
internal fun BackdropArtImage(
    entity: ShortcutEntity,
    alpha: Float,
    modifier: Modifier = Modifier,
    onLoaded: (Boolean) -> Unit,
) {
    val resolution = rememberSlotImageResolution(entity, "backdrop.default.picture")
    val artSlotReady = resolution.resolved
    val model = if (artSlotReady) resolution.model else null
    // Keeps the latest callback for the effect and the image without restarting either when the
    // caller passes a new lambda.
    val currentOnLoaded = rememberUpdatedState(onLoaded)
    // Keyed on whether the model is null rather than on the model itself, so the failure report
    // runs once per change of state, not on every new model.
    LaunchedEffect(artSlotReady, model == null) {
        // A resolved slot without an image counts as a failed load.
        if (artSlotReady && model == null) currentOnLoaded.value(false)
    }
    if (model == null) return
    BackgroundImage(
        model.request,
        resolveBackgroundFit(MediaScreen.Backdrop),
        modifier.fillMaxSize(),
        options = VideoOptions(alpha),
        onComplete = { currentOnLoaded.value(true) },
    )
}

@Composable
internal fun Modifier.backdropFallback() {
    val surface = LocalThemeTokens.current.colors.surface
    Box(
        this
            .fillMaxSize()
            .testTag("backdropFallback")
            .drawBehind { drawRect(surface) },
    )
}

/** The scrim over the backdrop art, in the theme's backdrop alphas; the gradient stop positions are guesses. */
@Composable
public fun Modifier.backdropShade(shade: BackdropShade) {
    val scrim = LocalThemeTokens.current.colors.scrim
    val alphas = ClTheme.tokens.alphas
    Box(
        this
            .fillMaxSize()
            .drawBehind {
                // BottomOnly draws only the foot shade; every other shade draws the left, top and
                // foot shades in order, so later ones paint over earlier ones.
                val foot = Brush.verticalGradient(
                    0.45f to Color.Transparent,
                    0.75f to scrim.copy(alpha = alphas.backdropFootMid),
                    1f to scrim.copy(alpha = alphas.backdropFoot),
                )
                if (shade == BackdropShade.BottomOnly) {
                    drawRect(foot)
                } else {
                    drawRect(
                        Brush.horizontalGradient(
                            0f to scrim.copy(alpha = alphas.backdropLeft),
                            0.6f to Color.Transparent,
                        ),
                    )
                    drawRect(
                        Brush.verticalGradient(
                            0f to scrim.copy(alpha = alphas.backdropTop),
                            0.3f to Color.Transparent,
                        ),
                    )
                    drawRect(foot)
                }
            },
    )
}

/**
 * Returns [artId] once it has stayed unchanged for [settleMillis], measured in frames.
 * A null id leaves the last settled one in place.
 */
@Composable
internal fun rememberSettledArtId(
    artId: ShortcutId?,
    settleMillis: Long = 250L,
): ShortcutId? {
    val settledId = remember { mutableStateOf<ShortcutId?>(null) }
    LaunchedEffect(artId, settleMillis) {
        if (artId == null) return@LaunchedEffect
        // Restarting the wait for the id that is already settled would only delay returning the
        // same value.
        if (artId == settledId.value) return@LaunchedEffect
        val start = withFrameNanos { it }
        while (true) {
            val now = withFrameNanos { it }
            // Waits on frame timestamps in nanoseconds, so settleMillis is scaled by 1,000,000; a
            // settleMillis of 250 settles once frames are 250,000,000 ns apart. A zero
            // settleMillis settles on the second frame.
            if (now - start >= settleMillis * 1_000_000L) {
                settledId.value = artId
                return@LaunchedEffect
            }
        }
    }
    return settledId.value
}
