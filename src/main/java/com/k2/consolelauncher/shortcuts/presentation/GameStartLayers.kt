package com.k2.consolelauncher.shortcuts.presentation

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil3.compose.AsyncImage
import com.k2.consolelauncher.play.presentation.Thumbnail
import com.k2.consolelauncher.shortcuts.domain.GameStartState
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClMotion

/**
 * The layers of the game-start overlay, bottom to top: the dim, the wallpaper, the card growing
 * from the source tile to the whole screen (the resume frame or the poster), and the logo. The
 * animated values are read only inside layout and draw blocks, so they do not recompose this.
 */
@Composable
fun GameStartLayers(
    reduced: Boolean,
    state: GameStartState,
    dimAlpha: State<Float>,
    overlayColor: Color,
    expandProgress: State<Float>,
    cardAlpha: State<Float>,
    popScale: State<Float>,
    art: GameStartArt,
    wallpaperAlpha: State<Float>,
    logoAlpha: State<Float>,
    riseProgress: State<Float>,
    radiusPx: Float,
    motion: ClMotion,
    layout: ClLayout,
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        // A centred launch grows from the whole box; otherwise from the source tile's bounds.
        val from = if (state.source.centred) Rect(0, 0, width, height) else state.source.bounds
        Box(Modifier.fillMaxSize().graphicsLayer { alpha = dimAlpha.value }.background(overlayColor))
        art.wallpaper?.let {
            AsyncImage(it.request, null, Modifier.fillMaxSize().graphicsLayer { alpha = wallpaperAlpha.value }, contentScale = ContentScale.Crop)
        }
        Box(
            Modifier
                .layout { measurable, _ ->
                    val p = expandProgress.value.coerceIn(0f, 1f)
                    val left = lerp(from.left, 0, p)
                    val top = lerp(from.top, 0, p)
                    val right = lerp(from.right, width, p)
                    val bottom = lerp(from.bottom, height, p)
                    val placeable = measurable.measure(Constraints.fixed((right - left).coerceAtLeast(0), (bottom - top).coerceAtLeast(0)))
                    layout(width, height) { placeable.place(left, top) }
                }
                .graphicsLayer {
                    alpha = cardAlpha.value
                    scaleX = popScale.value
                    scaleY = popScale.value
                    // The corners square off as the card fills the screen.
                    shape = RoundedCornerShape(lerp(radiusPx, 0f, expandProgress.value.coerceIn(0f, 1f)))
                    clip = true
                }
                .background(overlayColor)
                .testTag("game-start-card"),
        ) {
            val frame = state.resume?.frame
            if (frame != null) {
                Thumbnail(frame)
            } else if (state.resume == null) {
                art.poster?.let { AsyncImage(it.request, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
            }
        }
        art.logo?.let {
            AsyncImage(
                it.request,
                state.title,
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.5f)
                    .graphicsLayer {
                        alpha = logoAlpha.value
                        // The logo settles from slightly below into place as the fill completes.
                        translationY = riseProgress.value * 24.dp.toPx()
                    },
            )
        }
    }
}
