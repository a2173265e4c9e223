/*
 * Holds back a new value until the images it needs have been pre-decoded, then animates the switch
 * to it. rememberHeldUntilDecoded keeps returning the previous value while a coroutine decodes
 * each image through the composition-local gate, which is Coil by default. HeldCrossfade feeds
 * that held value into a PaneSwap state machine that moves Idle → Out → In → Idle. The old content
 * fades and slides out, the pane switches to the newest value, and that value slides back in from
 * the opposite side.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import coil3.SingletonImageLoader
import coil3.size.Precision
import coil3.toBitmap
import com.k2.consolelauncher.feature.home.domain.TopTransition
import com.k2.consolelauncher.feature.home.domain.resolveTopTransition
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

val NoDecodeGate: ImageDecodeGate? = null

/** Gate used to pre-decode images before they are shown; defaults to Coil. */
val LocalImageDecodeGate: ProvidableCompositionLocal<ImageDecodeGate> =
    staticCompositionLocalOf { CoilDecodeGate }

/** Pre-decodes an image through Coil, off-screen. */
private object CoilDecodeGate : ImageDecodeGate {
    override suspend fun decodeImage(context: Context, model: ImageModel): ImageBitmap? {
        val loader = SingletonImageLoader.get(context)
        // Decode within a square bound taken from the device display, at inexact precision.
        val target = OffLayoutDecode.longestDisplayEdge(context)
        val request = model.request.newBuilder()
            .size(target, target)
            .precision(Precision.INEXACT)
            .build()
        // Yields null when the result carries no image; the caller below discards the bitmap
        // either way.
        return loader.execute(request).image?.toBitmap()?.asImageBitmap()
    }
}

/**
 * Keeps returning the last ready value until the images of [value] have been decoded
 * (or 1.5 s have passed); in inspection mode the value is returned at once.
 */
@Composable
private fun <T> rememberHeldUntilDecoded(value: T, images: (T) -> List<ImageModel>): T {
    val gate = LocalImageDecodeGate.current
    val context = LocalContext.current
    val inspection = LocalInspectionMode.current
    // Starts as the first value, so the first composition never waits.
    var held by remember { mutableStateOf(value) }
    // Keys of models whose decode was attempted; kept across values, so returning to an earlier
    // value is ready at once.
    val decoded = remember { mutableStateSetOf<String>() }
    val models = images(value)
    // An empty image list makes all() true, so such a value is ready immediately.
    val ready = inspection || models.all { it.key in decoded }
    // Keyed on value, so a newer value cancels a decode still running for an older one.
    LaunchedEffect(value, ready) {
        if (ready) {
            held = value
            return@LaunchedEffect
        }
        // Images decode one after another, and the 1.5 s limit covers the whole list, not each
        // image.
        withTimeoutOrNull(1500L) {
            models.forEach { gate.decodeImage(context, it) }
        }
        // Keys are marked even after a timeout, so a slow image is not waited on again; this makes
        // ready true and restarts the effect.
        for (model in models) {
            decoded.add(model.key)
        }
        held = value
    }
    return if (ready) value else held
}

/**
 * Crossfades between values once their images are decoded: the old content fades and slides
 * out, then the new content fades and slides back in.
 */
@Composable
fun <T> HeldCrossfade(
    value: T,
    images: (T) -> List<ImageModel>,
    modifier: Modifier,
    keyOf: (T) -> Any?,
    label: String,
    transitionFn: (T, T) -> TopTransition,
    content: @Composable (T) -> Unit,
) {
    val motion = rememberClMotion()
    val shown = rememberHeldUntilDecoded(value, images)
    // shown is what is drawn, latest is the newest target, and step counts phase changes.
    var swap by remember { mutableStateOf(PaneSwap(shown, shown, PaneSwap.Phase.Idle)) }
    val contentAlpha = remember { Animatable(1f) }
    val contentOffset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    // Transition of the last Out half; the In half enters from the opposite side.
    val lastTransition = remember { arrayOf(TopTransition.Fade) }
    LaunchedEffect(shown) {
        val current = swap
        swap = when {
            // While fading out, only latest moves, so rapid changes collapse into one swap to the
            // newest value.
            current.phase == PaneSwap.Phase.Out -> current.copy(latest = shown)
            // An equal key swaps the value in place with no animation.
            keyOf(shown) == keyOf(current.shown) -> current.copy(shown = shown, latest = shown)
            else -> current.copy(latest = shown, phase = PaneSwap.Phase.Out, step = current.step + 1)
        }
    }
    // step is part of the key so that every phase change relaunches the effect.
    LaunchedEffect(swap.phase, swap.step) {
        when (swap.phase) {
            PaneSwap.Phase.Out -> {
                // Offsets are fractions of the pane size. For example, dx = 1 slides the old
                // content left by a quarter of its width.
                val transition = resolveTopTransition(transitionFn(swap.shown, swap.latest), motion.reduced)
                coroutineScope {
                    launch {
                        contentOffset.animateTo(
                            Offset(-transition.dx * 0.25f, -transition.dy * 0.25f),
                            motion.spatialSpec(ClMotionSpeed.Fast),
                        )
                    }
                    contentAlpha.animateTo(0f, motion.effectsSpec(ClMotionSpeed.Fast))
                }
                lastTransition[0] = transition
                val current = swap
                // swap is read again because it may have changed while the animation ran.
                swap = if (current.phase == PaneSwap.Phase.Out) {
                    current.copy(shown = current.latest, phase = PaneSwap.Phase.In, step = current.step + 1)
                } else {
                    current
                }
            }
            PaneSwap.Phase.In -> {
                val transition = lastTransition[0]
                // Enters from the opposite side: dx = 1 starts a quarter width to the right and
                // moves to zero.
                contentOffset.snapTo(Offset(transition.dx * 0.25f, transition.dy * 0.25f))
                coroutineScope {
                    launch {
                        contentOffset.animateTo(Offset.Zero, motion.spatialSpec(ClMotionSpeed.Fast))
                    }
                    contentAlpha.animateTo(1f, motion.effectsSpec(ClMotionSpeed.Fast))
                }
                val current = swap
                swap = if (current.phase == PaneSwap.Phase.In) {
                    current.copy(phase = PaneSwap.Phase.Idle, step = current.step + 1)
                } else {
                    current
                }
            }
            PaneSwap.Phase.Idle -> {
                // Snaps to fully shown and unshifted, covering a swap interrupted mid-animation.
                contentAlpha.snapTo(1f)
                contentOffset.snapTo(Offset.Zero)
            }
        }
    }
    Box(
        modifier = modifier.graphicsLayer {
            alpha = contentAlpha.value
            // Offsets are stored as fractions of the size and scaled to pixels here.
            translationX = contentOffset.value.x * size.width
            translationY = contentOffset.value.y * size.height
        },
    ) {
        content(swap.shown)
    }
}
