@file:JvmName("M3FocusedTitleKt")

package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.roundToInt

/** Height of the focused tile's title line. */
internal val FocusedTitleHeight = 20.dp

/** Gap between the focused tile's title and the band above it. */
internal val FocusedTitleSpacing = 8.dp

/**
 * The focused tile's title, centred over the tile whose centre [bounds] reports and kept inside
 * the row's start inset on both sides; it glides from where it stood when focus moves on.
 */
@Composable
internal fun FocusedTitle(
    title: () -> String?,
    bounds: FocusedTileBounds,
    metrics: M3HomeMetrics,
    modifier: Modifier = Modifier,
) {
    val text = title() ?: return
    val type = remember(metrics.layout) { M3HomeType(metrics.layout) }
    val motion = rememberClMotion()
    // 1 while the title still stands at its previous place, 0 once it is over the focused tile.
    val progress = remember { Animatable(0f) }
    // The last centre the title was placed at, and the centre the current glide starts from.
    val placed = remember { floatArrayOf(Float.NaN) }
    val from = remember { mutableFloatStateOf(Float.NaN) }
    val ownLeft = remember { mutableFloatStateOf(0f) }
    val centre = bounds.progress.floatValue
    LaunchedEffect(centre) {
        from.floatValue = placed[0]
        progress.snapTo(1f)
        progress.animateTo(0f, motion.spatialSpec(ClMotionSpeed.Default))
    }
    val padding = metrics.layout.rowStart
    Layout(
        content = { Text(text, style = type.titleStyle, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier.fillMaxWidth().onGloballyPositioned { ownLeft.floatValue = it.positionInWindow().x },
    ) { measurables, constraints ->
        val placeable = measurables.first().measure(constraints.copy(minWidth = 0))
        layout(constraints.maxWidth, placeable.height) {
            var position = bounds.progress.floatValue
            // Moves from the previous centre toward the new one as the glide runs.
            if (!position.isNaN() && !from.floatValue.isNaN() && progress.value != 0f) {
                position += (from.floatValue - position) * progress.value
            }
            if (!position.isNaN()) placed[0] = position
            val offset = if (position.isNaN()) 0f else position - ownLeft.floatValue - placeable.width / 2f
            val inset = padding.roundToPx()
            val maxOffset = (constraints.maxWidth - inset - placeable.width).coerceAtLeast(inset)
            placeable.place(offset.roundToInt().coerceIn(inset, maxOffset), 0)
        }
    }
}
