package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.roundToInt

/**
 * One row tile's two-layer wrap: an outer box sized from the animated tile size and the tile's aspect ratio,
 * and an inner tagged box shifted down by the animated top inset that hosts [content]. [emphasized] picks the
 * emphasized or rest size from [sizes].
 */
@Composable
internal fun ShortcutRowCell(
    state: ShortcutViewState,
    sizes: RowTileSizes,
    emphasized: Boolean,
    content: @Composable (Modifier) -> Unit,
) {
    val motion = rememberClMotion()
    val speed = ClMotionSpeed.Default
    val size by animateDpAsState(
        targetValue = if (emphasized) sizes.emphasized else sizes.rest,
        animationSpec = motion.effectsSpec(speed),
        label = "rowTileSize",
    )
    // Only a resting tile is pushed down from the top of its slot.
    val topInset by animateDpAsState(
        targetValue = if (emphasized) 0.dp else sizes.restTopInset,
        animationSpec = motion.effectsSpec(speed),
        label = "rowTileInset",
    )
    val aspectRatio = state.viewType.aspectRatio
    Box(
        modifier = Modifier.fillMaxWidth().layout { measurable, _ ->
            val width = size.roundToPx()
            // The outer slot is fixed at width by width / aspectRatio, so a 120 px width at ratio
            // 1.5 gives an 80 px slot. Siblings therefore see the animated size at the tile's
            // ratio.
            val height = (width / aspectRatio).roundToInt()
            val placeable = measurable.measure(Constraints.fixed(width, height))
            layout(width, height) { placeable.place(0, 0) }
        },
    ) {
        // The offset moves only where the inner box is drawn. The outer slot keeps its size, so
        // the rest inset pushes the tile down without growing the row.
        Box(
            modifier =
            Modifier
                .offset { IntOffset(0, topInset.roundToPx()) }
                .testTag("rowTile:${state.id}")
                .layout { measurable, _ ->
                    val width = size.roundToPx()
                    val height = (width / aspectRatio).roundToInt()
                    // Only the width is fixed here, so the content picks its own height. The box
                    // still reports the ratio-derived height to its parent.
                    val placeable = measurable.measure(Constraints.fixedWidth(width))
                    layout(width, height) { placeable.place(0, 0) }
                },
        ) {
            // The content gets the same ratio again, so it fills exactly the height reserved
            // above.
            content(Modifier.fillMaxWidth().aspectRatio(aspectRatio))
        }
    }
}
