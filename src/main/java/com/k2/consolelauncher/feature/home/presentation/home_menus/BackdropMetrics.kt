package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClHeightClass
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTextSize

/** Sizes and gaps of the backdrop home layout. */
internal data class BackdropMetrics(
    val selectedTile: Dp,
    val restTile: Dp,
    val restTopInset: Dp,
    val tileGap: Dp,
    val hubCardHeight: Dp,
    val hubCardGap: Dp,
    val logoHeight: Dp,
    val titleWidth: Dp,
)

/** Tighter variant of [layout] for the backdrop: spacing shrinks to 85 %, text to 88 %. */
internal fun scaleLayout(layout: ClLayout): ClLayout {
    val scale = 0.85f
    // Chrome icon, spacing scale and accessory gap are replaced by fixed values per height class,
    // not scaled from the incoming layout.
    val chromeIcon = if (layout.windowClass == ClHeightClass.Expanded) 48f else 40f
    val spacingScale = if (layout.windowClass == ClHeightClass.Expanded) 24f else 20f
    val accessoryGap = if (layout.windowClass == ClHeightClass.Expanded) 28f else 24f

    return layout.copy(
        barStart = layout.barStart * scale,
        barEnd = layout.barEnd * scale,
        avatar = chromeIcon.dp,
        statusIcon = spacingScale.dp,
        statusGap = accessoryGap.dp,
        labelText = scaleTextSize(layout.labelText),
        clockText = scaleTextSize(layout.clockText),
    )
}

/**
 * Both size and line height shrink by the same 0.88, e.g. 16 on 20 becomes 14.08 on 17.6, keeping
 * their ratio.
 */
internal fun scaleTextSize(size: ClTextSize): ClTextSize {
    val scale = 0.88f
    return size.copy(
        size = size.size * scale,
        lineHeight = size.lineHeight * scale,
    )
}

/**
 * Tile geometry per height class. The tile sizes and the top inset are multiplied by
 * twice [scale] (never below 0.5); the tile gap follows the scaled selected tile.
 */
internal fun metricsFor(layout: ClLayout, scale: Float): BackdropMetrics {
    val base =
        when (layout.windowClass) {
            ClHeightClass.Compact ->
                BackdropMetrics(
                    selectedTile = 74.dp,
                    restTile = 46.dp,
                    restTopInset = 2.dp,
                    tileGap = ClFocusTokens.scaledSize(74f).dp,
                    50.dp,
                    ClRingRoom.ringRoomExtent(88.888885f).dp,
                    72.dp,
                    260.dp,
                )

            ClHeightClass.Medium ->
                BackdropMetrics(
                    selectedTile = 90.dp,
                    restTile = 54.dp,
                    restTopInset = 3.dp,
                    tileGap = ClFocusTokens.scaledSize(90f).dp,
                    59.dp,
                    14.dp,
                    100.dp,
                    300.dp,
                )

            ClHeightClass.Expanded ->
                BackdropMetrics(
                    selectedTile = 120.dp,
                    restTile = 74.dp,
                    restTopInset = 4.dp,
                    tileGap = ClFocusTokens.scaledSize(120f).dp,
                    80.dp,
                    18.dp,
                    136.dp,
                    400.dp,
                )
        }

    // Doubling makes a scale of 0.5 the identity; e.g. 0.6 gives 1.2, so a 90 dp selected tile
    // becomes 108 dp, and anything at or below 0.25 is held at 0.5.
    val safeScale = (scale * 2f).coerceAtLeast(0.5f)
    // At exactly 1 the unscaled base is returned, so the gap computed in the table is kept as
    // is.
    if (safeScale == 1f) return base
    // Computed once so the tile and the gap derived from it stay consistent.
    val scaledSelectedTile = base.selectedTile * safeScale
    return base.copy(
        selectedTile = scaledSelectedTile,
        restTile = base.restTile * safeScale,
        restTopInset = base.restTopInset * safeScale,
        tileGap = ClFocusTokens.scaledSize(scaledSelectedTile.value).dp,
    )
}
