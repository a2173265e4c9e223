/*
 * These helpers position items in a shortcut lazy grid: a one-time scroll that puts a chosen
 * shortcut at an anchor, an animated reveal, a glide to the start edge, and a bring-into-view
 * spec. Each routine that targets an item works the same way. If the target is not among the
 * visible items, it first jumps there with scrollToItem. Then it reads the laid-out item from
 * layoutInfo to compute a pixel offset. Row list types measure along width and x, while other
 * types use height and y.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutListType
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull

@ExperimentalFoundationApi
@Composable
fun InitialScrollEffect(
  centerShortcutId: String?,
  browseItems: BrowseItems,
  browseIndex: BrowseIndex?,
  listState: LazyGridState,
  type: ShortcutListType,
  currentAnchor: RowAnchor
) {
  // This is remembered so a relaunch on new keys does not re-center once scrolling has succeeded.
  // An early return leaves it false, so a later change to browseItems can retry.
  var hasScrolled by remember { mutableStateOf(false) }
  val centerShortcutIdTyped = centerShortcutId?.let { ShortcutId.of(it) }
  LaunchedEffect(centerShortcutIdTyped, browseItems) {
    if (centerShortcutId == null || hasScrolled) return@LaunchedEffect
    val browseIdx = browseItems.indexOfKey(centerShortcutId)
    if (browseIdx < 0) return@LaunchedEffect
    // The first entry stays at the top; later entries are shifted past the index's leading slots.
    val centerIdx = if (browseIdx == 0) 0 else if (browseIndex != null) browseIndex.leadingSlots + browseIdx else browseIdx
    // The first jump only makes the item composed, so calculateCenterOffset can measure it. The
    // second scroll applies the real offset, which is negated so the item moves away from the
    // start edge.
    if (listState.layoutInfo.visibleItemsInfo.none { it.index == centerIdx }) {
      listState.scrollToItem(centerIdx, 0)
    }
    val centerOffset = calculateCenterOffset(listState, centerIdx, type, currentAnchor)
    listState.scrollToItem(centerIdx, -centerOffset)
    hasScrolled = true
  }
}

@ExperimentalFoundationApi
suspend fun calculateCenterOffset(
  listState: LazyGridState,
  centerIdx: Int,
  type: ShortcutListType,
  anchor: RowAnchor
): Int {
  // The Start anchor needs no measurement, so it returns at once without waiting for layout.
  if (anchor == RowAnchor.Start) return anchorPosition(anchor, 0, 0, 0)
  // Waits until the target item has been laid out to learn its size.
  return snapshotFlow { listState.layoutInfo }.mapNotNull { layoutInfo ->
    val centerItem = layoutInfo.visibleItemsInfo.find { it.index == centerIdx } ?: return@mapNotNull null
    // Row lists measure along width, and every other type measures along height.
    val itemSize = if (type is ShortcutListType.Row) centerItem.size.width else centerItem.size.height
    anchorPosition(anchor, layoutInfo.viewportStartOffset, layoutInfo.viewportEndOffset, itemSize)
  }.first()
}

@ExperimentalFoundationApi
suspend fun revealItem(
  listState: LazyGridState,
  id: String,
  idx: Int,
  type: ShortcutListType,
  revealStart: Float,
  revealEnd: Float,
  revealSpec: AnimationSpec<Float>
) {
  val isHorizontal = type is ShortcutListType.Row
  // Visibility is matched by key here, not by index as in InitialScrollEffect.
  val visible = listState.layoutInfo.visibleItemsInfo.any { it.key == id }
  if (!visible) {
    listState.scrollToItem(idx, 0)
  }
  // Gives the item up to 500 ms to appear in the layout before giving up.
  val target = withTimeoutOrNull(500) {
    snapshotFlow { listState.layoutInfo }.mapNotNull { info ->
      val item = info.visibleItemsInfo.find { it.key == id } ?: return@mapNotNull null
      val offset = if (isHorizontal) item.offset.x else item.offset.y
      val size = if (isHorizontal) item.size.width else item.size.height
      // The offset is taken relative to the viewport start, so content padding before the viewport
      // is excluded.
      val itemVisualStart = offset - info.viewportStartOffset
      val viewportSize = if (isHorizontal) info.viewportSize.width else info.viewportSize.height
      computeRevealOffset(itemVisualStart.toFloat(), size.toFloat(), viewportSize.toFloat(), revealStart, revealEnd)
    }.first()
  }
  // A timeout yields null and a zero offset means no movement is needed. Either case skips the
  // animation.
  if (target != null && target != 0f) {
    listState.animateScrollBy(target, animationSpec = revealSpec)
  }
}

@ExperimentalFoundationApi
internal suspend fun anchorItem(
  listState: LazyGridState,
  id: String,
  idx: Int,
  animSpec: AnimationSpec<Float>,
  glide: AnchorGlide
) {
  val visible = listState.layoutInfo.visibleItemsInfo.any { it.key == id }
  if (!visible) {
    listState.scrollToItem(idx, 0)
  }
  // If the item is still not laid out after the jump, nothing animates and glide.offset keeps its
  // previous value.
  val itemInfo = listState.layoutInfo.visibleItemsInfo.find { it.key == id } ?: return
  // Only the x offset is read, so this glide works along the horizontal axis.
  val offset = itemInfo.offset.x.toFloat()
  val anim = Animatable(offset)
  // Glides the item from its current position to the start, continuing any velocity left from a previous glide.
  anim.animateTo(0f, animationSpec = animSpec, initialVelocity = glide.offset) {
    // Velocity is saved on every frame, so a cancelled glide leaves its speed for the next call to
    // continue. A finished glide resets it to zero afterwards.
    glide.offset = velocity
    // Each frame places the item at minus the current value. As the value reaches 0, the item
    // lands exactly at the viewport start.
    listState.requestScrollToItem(idx, -value.toInt())
  }
  glide.offset = 0f
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun motionBringIntoViewSpec(minDp: Float, maxDp: Float): BringIntoViewSpec {
  val motion = rememberClMotion().spatialSpec<Float>(ClMotionSpeed.Default)
  val minPx = with(LocalDensity.current) { minDp.dp.toPx() }
  val maxPx = with(LocalDensity.current) { maxDp.dp.toPx() }
  // The spec is keyed on the motion spec and both pixel bounds, so a density change rebuilds it.
  return remember(motion, minPx, maxPx) {
    object : BringIntoViewSpec {
      override val scrollAnimationSpec: AnimationSpec<Float> = motion
      /**
       * The scroll distance comes from the same computeRevealOffset used by revealItem, with the
       * dp bounds converted to pixels.
       */
      override fun calculateScrollDistance(
        offset: Float,
        size: Float,
        viewport: Float,
      ): Float = computeRevealOffset(offset, size, viewport, minPx, maxPx)
    }
  }
}
