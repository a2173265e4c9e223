/*
 * Shows a game folder's preview column and lays out its media frame above its info card.
 * FolderPreview first passes the incoming details through rememberSettledDetails, then gives the
 * result to HeldCrossfade, which renders FolderPaneGameContent for whatever it shows.
 * FolderPreviewPane chooses which children exist: the frame and the card are each present only
 * when they have something to show. Its measure policy sizes the frame from the height the card
 * leaves free, and the card's width from the frame's width. It then centres the whole stack in the
 * available space.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails
import com.k2.consolelauncher.feature.home.presentation.FolderPreviewPlan
import com.k2.consolelauncher.feature.home.presentation.HeldCrossfade
import com.k2.consolelauncher.feature.home.presentation.PreviewBlock
import com.k2.consolelauncher.feature.home.presentation.toCardMeta
import com.k2.consolelauncher.ui.theme.LocalReducedMotion
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The Games folder's preview column. The shown details are held until they are loaded (see [rememberSettledDetails]) and
 * swapped through [HeldCrossfade].
 */
@Composable
internal fun FolderPreview(
    details: FolderGameDetails?,
    showPreview: Boolean,
    modifier: Modifier,
    pick: SlotPick,
    player: SharedVideoPlayer,
    videoPath: String?,
    placeholder: @Composable () -> Unit,
    isFocused: Boolean,
    playing: Boolean,
) {
    val reducedMotion = LocalReducedMotion.current
    // Unloaded details only take effect after a delay, so quick changes do not restart the
    // crossfade each time.
    val settledDetails = rememberSettledDetails(details)
    Box(modifier = modifier.testTag("folderPane")) {
        HeldCrossfade(
            settledDetails,
            { shown -> previewHold(shown, showPreview, pick, reducedMotion) },
            Modifier.fillMaxSize(),
            { shown -> shown?.logo },
            "folderPreview",
            { _, _ -> if (showPreview) placeholder else null },
        ) { shown ->
            FolderPaneGameContent(shown, details, showPreview, playing, isFocused, pick, reducedMotion, player, videoPath)
        }
    }
}

/**
 * Returns [details] at once when it is null or already loaded; otherwise keeps the previously settled details
 * for a short delay before switching to the new ones.
 */
@Composable
private fun rememberSettledDetails(details: FolderGameDetails?): FolderGameDetails? {
    // Starts with the first details passed in. After that it changes only when the effect below
    // finishes.
    var settled by remember { mutableStateOf(details) }
    val immediate = details == null || details.loaded
    // Because the effect is keyed on details, a new value cancels a pending delay. Only the latest
    // unloaded details can become settled.
    LaunchedEffect(details) {
        if (!immediate) delay(400L)
        settled = details
    }
    // Null or loaded details skip the stored state and show on this same frame.
    return if (immediate) details else settled
}

/**
 * The preview pane: the media frame stacked over the info card. The frame is sized from the height left over by the card,
 * kept to the plan's aspect ratio, and the card takes the wider of the frame and a 300dp minimum.
 */
@Composable
internal fun FolderPreviewPane(
    details: FolderGameDetails,
    plan: FolderPreviewPlan,
    player: SharedVideoPlayer,
    videoPath: String?,
    sceneState: SceneState,
    modifier: Modifier,
) {
    val veil = rememberLogoVeil(details.logo)
    Layout(
        content = {
            if (plan.media != null || plan.forceFrame) {
                // A frame is placed when the plan has media or forces one. Otherwise the measure
                // policy below gives all the width to the card.
                FolderPreviewFrame(details, plan, veil, player, videoPath, Modifier.layoutId("frame"), sceneState)
            }
            val meta = details.toCardMeta()
            val metaEmpty = meta.developer == null && meta.publisher == null && meta.releaseYear == null && meta.genre == null
            if (!(metaEmpty && details.summary == null)) {
                FolderPreviewCard(details, Modifier.layoutId("card"))
            }
        },
        modifier = modifier.padding(horizontal = 8.dp, vertical = 12.dp),
        measurePolicy = remember(plan) {
            // The policy only captures plan, so it is rebuilt only when plan changes.
            MeasurePolicy { measurables, constraints ->
                val frame = measurables.firstOrNull { it.layoutId == "frame" }
                val card = measurables.firstOrNull { it.layoutId == "card" }
                // The 16dp gap is counted only when both children exist. With a single child the
                // stack has no gap.
                val gap = if (frame != null && card != null) 16.dp.roundToPx() else 0
                // Measures the card's height at the full width, before its final width is known,
                // and reserves that height.
                val cardHeight = card?.minIntrinsicHeight(constraints.maxWidth) ?: 0
                val maxWidth = constraints.maxWidth
                val maxHeight = constraints.maxHeight
                val minCardWidth = 300.dp.roundToPx()
                val block = if (frame == null) {
                    PreviewBlock(cardWidth = maxWidth)
                } else {
                    // For example, with maxHeight 600, cardHeight 200, gap 16 and an aspect ratio
                    // of 1.5, the frame width is 384 × 1.5 = 576, capped at maxWidth. The other
                    // width is then max(576, min(maxWidth, 300dp in px)).
                    val frameWidth = min(maxWidth, ((maxHeight - cardHeight - gap).coerceAtLeast(0) * plan.aspectRatio).toInt())
                    PreviewBlock(max(frameWidth, min(maxWidth, minCardWidth)), frameWidth)
                }
                val framePlaceable = frame?.let {
                    val width = block.frameWidth
                    // The height follows from the width, for example 576 / 1.5 = 864 / 2 gives
                    // 384, so the frame keeps the plan's ratio.
                    val height = (width / plan.aspectRatio).roundToInt()
                    it.measure(Constraints.fixed(width, height))
                }
                // Only the width is fixed. The height is left unbounded, so the card takes its
                // natural height.
                val cardPlaceable = card?.measure(Constraints(minWidth = block.cardWidth, maxWidth = block.cardWidth))
                val totalHeight = (framePlaceable?.height ?: 0) + gap + (cardPlaceable?.height ?: 0)
                layout(constraints.maxWidth, constraints.maxHeight) {
                    // Centres the stack vertically. When the stack is taller than the space, it is
                    // pinned to the top instead of starting above it.
                    var y = ((constraints.maxHeight - totalHeight) / 2).coerceAtLeast(0)
                    framePlaceable?.let {
                        it.place((constraints.maxWidth - block.frameWidth) / 2, y)
                        y += it.height + gap
                    }
                    cardPlaceable?.place((constraints.maxWidth - block.cardWidth) / 2, y)
                }
            }
        },
    )
}
