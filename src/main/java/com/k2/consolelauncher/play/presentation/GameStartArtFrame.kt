/*
 * Composable pieces of the game-start screen built from art frames: ArtFrame stacks back and front
 * art with a tint over the front, ArtContent anchors a loader row and caller content to the
 * bottom, and BottomScrim darkens toward the bottom. TitleOrLogo sizes the logo through
 * fitLogoSize within a box twice as wide as the layout's logo height, and falls back to the title
 * text when there is no logo. rememberAfterDelay turns a loading flag into one that turns true
 * only after one second.
 */
package com.k2.consolelauncher.play.presentation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.ui.theme.LocalClLayout
import kotlinx.coroutines.delay
import unnamed.FrameState
import unnamed.LocalThemeTokens

@Composable
internal fun ArtImage(frame: FrameState?, modifier: Modifier) {
    // A null frame draws nothing, so the layers beneath stay visible.
    if (frame != null) {
        CLImage(frame, modifier, ContentScale.Crop, null)
    }
}

/**
 * Draws the layered art: [back] first, [front] on top with
 * [brightnessOverlayColor] drawn over it. Every layer fills the box
 * independently, so either can be missing.
 */
@Composable
internal fun ArtFrame(
    back: FrameState?,
    front: FrameState?,
    brightnessOverlayColor: () -> Color,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        // The back layer is composed first, so it is drawn under the front layer.
        ArtImage(frame = back, modifier = Modifier.fillMaxSize())
        ArtImage(
            frame = front,
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    // The overlay is drawn after the front image, so it tints only the front
                    // layer; the color is read at draw time, so a State read inside the lambda
                    // changes it with a redraw alone.
                    drawContent()
                    drawRect(brightnessOverlayColor())
                }
        )
    }
}

/**
 * Bottom band: a loader row, shown while [saving], above [content].
 */
@Composable
internal fun BoxScope.ArtContent(
    loading: Boolean,
    saving: Boolean,
    loaderCompleteEvents: EnterTransition,
    loaderCancelEvents: ExitTransition,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val layout = LocalClLayout.current
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(start = layout.screenPadding, end = layout.screenPadding, bottom = layout.screenPadding)
    ) {
        // This row keeps the loaderSize height whether or not the loader is visible, so the
        // content below keeps its position as the loader animates in and out.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(layout.loaderSize),
            contentAlignment = Alignment.Center,
        ) {
            // Fully qualified: the ColumnScope overload is not reachable from inside the Box.
            androidx.compose.animation.AnimatedVisibility(
                visible = saving,
                enter = loaderCompleteEvents,
                exit = loaderCancelEvents,
            ) {
                LoaderIndicator(saving = loading)
            }
        }
        Spacer(modifier = Modifier.height(layout.sectionSpacing))
        // The caller's modifier goes to this inner column, not to the bottom-anchored outer one.
        Column(modifier = modifier) {
            content()
        }
    }
}

/** Loader square: a white frame when [saving], a spinner otherwise. */
@Composable
internal fun LoaderIndicator(saving: Boolean) {
    val size = LocalClLayout.current.loaderSize
    // The test tag sits on the outer square, so tests find the loader in either state.
    Box(
        modifier = Modifier
            .size(size)
            .testTag("game-start-loader")
    ) {
        if (saving) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(3.dp, Color.White.copy(alpha = 0.8f), RectangleShape)
            )
        } else {
            CircularProgressIndicator(modifier = Modifier.fillMaxSize(), color = Color.White)
        }
    }
}

/**
 * Shows the game's logo fitted into the logo bounds, or its title as text
 * when there is no logo.
 */
@Composable
internal fun TitleOrLogo(
    logo: FrameState?,
    logoSize: IntSize?,
    title: String,
) {
    val layout = LocalClLayout.current
    if (logo != null) {
        val density = LocalDensity.current
        // The bounds are twice as wide as they are high; for example, a logoHeight of 40.dp at
        // density 2 gives 160×80 px.
        val bounds = with(density) {
            IntSize((layout.logoHeight * 2f).roundToPx(), layout.logoHeight.roundToPx())
        }
        // The size is recomputed only when the logo size or the bounds change; a 100×100 logo gets
        // scale min(1.6, 0.8, 2) = 0.8, so it is drawn at 80×80 px.
        val fitted = remember(logoSize, bounds) { fitLogoSize(logoSize, bounds.width, bounds.height) }
        CLImage(
            logo,
            Modifier
                .size(with(density) { fitted.width.toDp() }, with(density) { fitted.height.toDp() })
                .testTag("game-start-logo"),
            ContentScale.Fit,
            title,
        )
    } else {
        Text(
            text = title,
            modifier = Modifier.testTag("game-start-title"),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = LocalThemeTokens.current.typography.title,
        )
    }
}

/** Gradient from transparent to the theme's scrim color. */
@Composable
internal fun BottomScrim(modifier: Modifier = Modifier.fillMaxSize()) {
    val scrim = LocalThemeTokens.current.colors.scrim
    // The vertical gradient runs from fully transparent at the top to the scrim color at 75%
    // opacity at the bottom.
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(listOf(scrim.copy(alpha = 0f), scrim.copy(alpha = 0.75f)))
        )
    )
}

/**
 * True once [loading] has stayed true for one second; resets whenever
 * [loading] changes.
 */
@Composable
internal fun rememberAfterDelay(loading: Boolean): Boolean {
    val elapsed = remember { mutableStateOf(false) }
    val delayMillis = 1000L
    // Restarting on each change of loading cancels a pending delay, so a flag that flips back
    // within the second never sets elapsed.
    LaunchedEffect(loading, delayMillis) {
        elapsed.value = false
        if (loading) {
            delay(delayMillis)
            elapsed.value = true
        }
    }
    // elapsed is reset only inside the effect, which runs after composition; combining it with
    // loading keeps a stale true from showing in the frame where loading turns false.
    return loading && elapsed.value
}
