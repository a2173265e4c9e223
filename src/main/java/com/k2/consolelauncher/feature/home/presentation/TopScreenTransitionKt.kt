/*
 * Two composables drive the switching top art and its frame timing. TopTransitionStage keeps the
 * last settled index, the previous data and a pending copy of the outgoing data. A LaunchedEffect
 * keyed on index updates these and animates one Animatable alpha, while composition draws up to
 * two keyed layers whose graphicsLayer reads that alpha lazily. The readiness set decides whether
 * the outgoing layer fades. rememberFrameClock returns a LongState that ambientFrames advances and
 * that restarts whenever its key changes.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.LongState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.TopArtReadiness
import com.k2.consolelauncher.feature.home.domain.TopTransition
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ambientFrames
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shows the top art for [data] and animates the switch whenever [index] changes. While a switch is under way the
 * outgoing art stays beneath the incoming one. With a [readiness], the switch first waits on it for the new art,
 * passing [durationMillis] along. A newer index cancels the pending switch.
 */
@Composable
fun TopTransitionStage(
    data: ShortcutData?,
    index: Int,
    transition: TopTransition,
    readiness: TopArtReadiness?,
    durationMillis: Long = 250L,
    modifier: Modifier = Modifier,
    content: @Composable (ShortcutData, Boolean) -> Unit
) {
    val motion = rememberClMotion()
    val alpha = remember { Animatable(1f) }
    val selectedIndex = remember { mutableIntStateOf(index) }
    val previousData = remember { mutableStateOf(data) }
    val pendingData = remember { mutableStateOf<ShortcutData?>(null) }

    LaunchedEffect(index) {
        // On first composition selectedIndex already equals index, so nothing animates.
        if (index == selectedIndex.intValue) {
            return@LaunchedEffect
        }

        // The snap must come before selectedIndex changes, or the incoming layer would briefly
        // show at the old full alpha.
        alpha.snapTo(0f)
        // The pending copy keeps the outgoing art drawable after previousData is overwritten
        // below.
        pendingData.value = previousData.value
        selectedIndex.intValue = index
        // There is nothing to cover when no previous art exists or data is null, so the wait is
        // skipped.
        if (pendingData.value != null && data != null) {
            readiness?.await(durationMillis, data.entity.id)
        }
        previousData.value = data
        when {
            transition == TopTransition.Fade -> alpha.animateTo(1f, motion.spatialSpec(ClMotionSpeed.Default))
            // The fourth transition style shows the new art without animating.
            transition.ordinal == 3 -> alpha.snapTo(1f)
            else -> alpha.animateTo(1f, motion.effectsSpec(ClMotionSpeed.Default))
        }
    }

    // This is read inside graphicsLayer, so alpha changes only redraw. It returns 0 until the
    // effect has taken up the new index.
    val layerProgress: () -> Float = { if (selectedIndex.intValue == index) alpha.value else 0f }
    // This lets the derivedStateOf, created once, compare against the current index.
    val latestIndex by rememberUpdatedState(index)
    val transitioning by remember {
        derivedStateOf { selectedIndex.intValue != latestIndex || alpha.value < 1f }
    }
    // With no readiness the empty set keeps incomingReady false, so the outgoing layer stays
    // opaque.
    val readyIdsFlow = remember(readiness) { readiness?.ready ?: MutableStateFlow(emptySet<ShortcutId>()) }
    val readyIds by readyIdsFlow.collectAsState()
    val incomingReady = data != null && ShortcutId.of(data.entity.id) in readyIds

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Before the effect runs, the old art is still in previousData; afterwards it is in
        // pendingData.
        val previousTarget = if (selectedIndex.intValue != index) previousData.value else pendingData.value
        // The outgoing layer is dropped when idle or when it has the same id as the incoming art.
        val outgoingLayer = previousTarget.takeIf { transitioning && it?.entity?.id != data?.entity?.id }

        // The outgoing layer comes first, so the incoming one draws on top.
        listOfNotNull(outgoingLayer, data).forEach { layerData ->
            val isIncoming = layerData === data
            // Keying by id keeps a layer's content state when it moves from incoming to outgoing.
            key(ShortcutId.of(layerData.entity.id)) {
                Box(
                    modifier = Modifier.fillMaxSize().graphicsLayer {
                        val progress = layerProgress()
                        this.alpha = when {
                            isIncoming -> progress
                            // Fade crossfades only once the new art is ready, so at progress 0.3
                            // the outgoing layer is at 0.7.
                            transition == TopTransition.Fade && incomingReady -> 1f - progress
                            else -> 1f
                        }
                    },
                    contentAlignment = Alignment.Center
                ) {
                    content(layerData, isIncoming)
                }
            }
        }
    }
}

/** Frame time in milliseconds, advanced by [ambientFrames]. */
@Composable
fun rememberFrameClock(key: Int): LongState {
    val frameTimeMillis = remember { mutableLongStateOf(0L) }
    LaunchedEffect(key) {
        val startMillis = withInfiniteAnimationFrameMillis { it }
        // Offset so the clock continues from its current value instead of jumping to the frame time.
        val offset = startMillis - frameTimeMillis.longValue
        // For example, first frame 5000 with the clock at 1200 gives offset 3800, so a frame at
        // 5016 sets 1216.
        ambientFrames(key) { frameMillis -> frameTimeMillis.longValue = frameMillis - offset }
    }
    return frameTimeMillis
}
