@file:JvmName("M3HomeMetricsKt")

package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout

/**
 * Where the home shell's bands start, from the top: the top bar, the focus row, the dock and the
 * hint bar, all in the [layout] they were computed for.
 */
data class M3HomeMetrics(
    val layout: ClLayout,
    val topBarTop: Dp,
    val rowTop: Dp,
    val dockTop: Dp,
    val hintBarTop: Dp,
)

/**
 * Stacks the bands from the top bar down: the bar below its edge inset, the focus row below the
 * bar with [rowRoom] above it, the dock below the row's tiles with [rowRoom] again, and the hint
 * bar below the dock and its [dockRoom].
 */
internal fun computeMetrics(layout: ClLayout, maxWidth: Dp, dockRoom: Dp, rowRoom: Dp): M3HomeMetrics {
    val topBarTop = layout.edgeTop
    val rowTop = topBarTop + layout.barHeight + layout.edgeBottom + rowRoom
    val dockTop = rowTop + layout.tile + rowRoom
    val hintBarTop = dockTop + layout.dockHeight + dockRoom
    return M3HomeMetrics(layout, topBarTop, rowTop, dockTop, hintBarTop)
}

/** True when the row's leading inset, the focused tile and the next one fit in [maxWidth]. */
internal fun fitsLayout(layout: ClLayout, maxWidth: Dp): Boolean =
    layout.rowStart + layout.tile + layout.tileGap + layout.tile <= maxWidth

/** [layout] with every [Dp] token multiplied by [scale]; the text sizes stay as they are. */
internal fun scaleLayout(layout: ClLayout, scale: Float): ClLayout = layout.copy(
    edgeTop = layout.edgeTop * scale,
    edgeBottom = layout.edgeBottom * scale,
    barHeight = layout.barHeight * scale,
    barStart = layout.barStart * scale,
    barEnd = layout.barEnd * scale,
    avatar = layout.avatar * scale,
    avatarGlyph = layout.avatarGlyph * scale,
    statusIcon = layout.statusIcon * scale,
    statusGap = layout.statusGap * scale,
    clockSuffixGap = layout.clockSuffixGap * scale,
    tile = layout.tile * scale,
    tileGap = layout.tileGap * scale,
    rowStart = layout.rowStart * scale,
    dockHeight = layout.dockHeight * scale,
    dockPitch = layout.dockPitch * scale,
    dockCircle = layout.dockCircle * scale,
    dockIcon = layout.dockIcon * scale,
    dockPackIcon = layout.dockPackIcon * scale,
    dockPad = layout.dockPad * scale,
    dockLabelGap = layout.dockLabelGap * scale,
    dockLabelHeight = layout.dockLabelHeight * scale,
    hintBarHeight = layout.hintBarHeight * scale,
    hintBarStart = layout.hintBarStart * scale,
    hintBarEnd = layout.hintBarEnd * scale,
    controllerIcon = layout.controllerIcon * scale,
    hintKey = layout.hintKey * scale,
    hintAction = layout.hintAction * scale,
    hintGap = layout.hintGap * scale,
    hintKeyGap = layout.hintKeyGap * scale,
    hintSkinHeight = layout.hintSkinHeight * scale,
    dialogInset = layout.dialogInset * scale,
    settingsPageWidth = layout.settingsPageWidth * scale,
    touchTarget = layout.touchTarget * scale,
    tvSafeHorizontal = layout.tvSafeHorizontal * scale,
    tvSafeVertical = layout.tvSafeVertical * scale,
    accountListAvatar = layout.accountListAvatar * scale,
    accountHeaderAvatar = layout.accountHeaderAvatar * scale,
    dialogLoading = layout.dialogLoading * scale,
    folderHeaderHeight = layout.folderHeaderHeight * scale,
    folderHeaderPad = layout.folderHeaderPad * scale,
    folderHeaderLogoHeight = layout.folderHeaderLogoHeight * scale,
    badgeInset = layout.badgeInset * scale,
    badgeIcon = layout.badgeIcon * scale,
    badgePadH = layout.badgePadH * scale,
    badgePadV = layout.badgePadV * scale,
    badgeHeight = layout.badgeHeight * scale,
    badgeGap = layout.badgeGap * scale,
    sectionSpacing = layout.sectionSpacing * scale,
    sheetMaxHeight = layout.sheetMaxHeight * scale,
    screenPaddingStart = layout.screenPaddingStart * scale,
    screenPaddingEnd = layout.screenPaddingEnd * scale,
    screenPaddingBottom = layout.screenPaddingBottom * scale,
    gridCellPreview = layout.gridCellPreview * scale,
)

/** How far the focus ring reaches past an element of [size] on each side: its stroke weight. */
internal fun ClFocusTokens.ringOutset(size: Dp): Dp = scaledSize(size.value).dp
