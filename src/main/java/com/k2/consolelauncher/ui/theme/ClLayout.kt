package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The resolved layout bucket — every token the shell draws with, for one [ClHeightClass].
 *
 * Pure data: no colour and no context, only [Dp] and [ClTextSize] geometry, so equality
 * stays exact.
 */
@Immutable
data class ClLayout(

    /** The height class this bucket belongs to. */
    val windowClass: ClHeightClass,

    // ── Chrome ───────────────────────────────────────────────────────────────
    /** Status bar: offset from the system-bar inset. */
    val edgeTop: Dp,
    /** Status bar: breathing room below the bar. */
    val edgeBottom: Dp,
    /** Status bar: content height. */
    val barHeight: Dp,
    /** Horizontal padding at the bar's start edge. */
    val barStart: Dp,
    /** Horizontal padding at the bar's end edge. */
    val barEnd: Dp,
    /** Status-bar avatar. */
    val avatar: Dp,
    /** Fixed status-bar avatar glyph box. */
    val avatarGlyph: Dp,
    /** Each status icon. */
    val statusIcon: Dp,
    /** Breathing room between status icons and the clock. */
    val statusGap: Dp,
    /** Gap between the clock's digits and its AM/PM suffix. */
    val clockSuffixGap: Dp,

    // ── Tile row ───────────────────────────────────────────────────────────
    /** Section tile: edge length. */
    val tile: Dp,
    /** Section tile: gap between tiles. */
    val tileGap: Dp,
    /** Section row: leading inset. */
    val rowStart: Dp,

    // ── Bottom dock ──────────────────────────────────────────────────────────
    /** Bottom dock: total row height. */
    val dockHeight: Dp,
    /** Bottom dock: slot width (item + its breathing room). */
    val dockPitch: Dp,
    /** Bottom dock: backdrop circle diameter. */
    val dockCircle: Dp,
    /** Bottom dock: item glyph size. */
    val dockIcon: Dp,
    /** Bottom dock: glyph size of a packaged app icon. */
    val dockPackIcon: Dp,
    /** Bottom dock: padding around the dock item. */
    val dockPad: Dp,
    /** Bottom dock: gap between circle and label. */
    val dockLabelGap: Dp,
    /** Bottom dock: label box height. */
    val dockLabelHeight: Dp,

    // ── Hint strip ───────────────────────────────────────────────────────────
    /** Hint strip: row height. */
    val hintBarHeight: Dp,
    /** Hint strip: horizontal padding at the strip's start edge. */
    val hintBarStart: Dp,
    /** Hint strip: horizontal padding at the strip's end edge. */
    val hintBarEnd: Dp,
    /** Every hint-strip icon's bounding box. */
    val controllerIcon: Dp,
    /** Keycap plate height. */
    val hintKey: Dp,
    /** Hint strip: gap between one hint's keycap and its action label. */
    val hintAction: Dp,
    /** Hint strip: gap between two hints' groups. */
    val hintGap: Dp,
    /** Hint strip: gap between the segments inside one hint pill. */
    val hintKeyGap: Dp,
    /** Hint strip: the focused hint's skin plate height. */
    val hintSkinHeight: Dp,

    // ── Text ─────────────────────────────────────────────────────────────────
    /** The status-bar clock digits. */
    val clockText: ClTextSize,
    /** The AM/PM suffix, visually subordinate to [clockText]. */
    val clockSuffixText: ClTextSize,
    /** Section and dock labels. */
    val labelText: ClTextSize,
    /** The hint strip body text. */
    val hintText: ClTextSize,

    // ── Dialog / settings card metrics ─────────────────────────────────────
    /** Horizontal margin of an overlay. */
    val dialogInset: Dp,
    /** Reading-width cap so overlays do not stretch on wide windows. */
    val settingsPageWidth: Dp,

    // ── Touch / TV input ────────────────────────────────────────────────────
    /** Android's minimum touch target. */
    val touchTarget: Dp = 48.dp,
    val tvSafeHorizontal: Dp = 48.dp,
    val tvSafeVertical: Dp = 27.dp,
    val accountListAvatar: Dp = 28.dp,
    val accountHeaderAvatar: Dp = 56.dp,
    val dialogLoading: Dp = 56.dp,

    // ── Folder header image ─────────────────────────────────────────────────
    /** Folder page header: the image band height. */
    val folderHeaderHeight: Dp = 176.dp,
    /** Folder page header: the edge inset that makes it a framed card. */
    val folderHeaderPad: Dp = 12.dp,
    /** Folder page header: the centred wordmark's height. */
    val folderHeaderLogoHeight: Dp = 44.dp,

    // ── Notification badges ─────────────────────────────────────────────────
    /** Badge inset from the tile's top-end corner. */
    val badgeInset: Dp = 8.dp,
    /** The bell glyph's box. */
    val badgeIcon: Dp = 14.dp,
    /** Horizontal padding inside the badge pill, around the count. */
    val badgePadH: Dp = 4.dp,
    /** Vertical padding inside the badge pill. */
    val badgePadV: Dp = 2.dp,
    /** Fixed badge height. */
    val badgeHeight: Dp = 18.dp,
    /** Gap between the bell icon and the count digit. */
    val badgeGap: Dp = 6.dp,
    /** Space between a screen's sections (search field and results, backdrop rows). */
    val sectionSpacing: Dp = 16.dp,

    // ── Sheets ──────────────────────────────────────────────────────────────
    /** Tallest a bottom sheet's content grows before it scrolls. */
    val sheetMaxHeight: Dp = 560.dp,
    /** A screen's padding at its start edge. */
    val screenPaddingStart: Dp = 24.dp,
    /** A screen's padding at its end edge. */
    val screenPaddingEnd: Dp = 24.dp,
    /** A screen's padding above its bottom edge. */
    val screenPaddingBottom: Dp = 16.dp,
    /** Edge length of a preview cell of the game grid. */
    val gridCellPreview: Dp = 64.dp,
) {
    /**
     * Three fixed buckets, one per ClHeightClass; each sets every token without a default, while
     * the touch, TV, account, folder-header and badge tokens keep their constructor defaults in
     * all three, so those never vary with window height. Because the class is pure Dp and
     * ClTextSize data, two buckets built with the same values compare equal, and a caller can tell
     * a bucket change by equality alone.
     */
    companion object {
        /** The compact baseline. */
        val compactLayout = ClLayout(
            windowClass = ClHeightClass.Compact,
            edgeTop = 12.dp, edgeBottom = 8.dp, barHeight = 40.dp,
            barStart = 24.dp, barEnd = 24.dp,
            avatar = 36.dp, avatarGlyph = 22.dp, statusIcon = 22.dp, statusGap = 12.dp,
            clockSuffixGap = 3.dp,
            tile = 120.dp, tileGap = 10.dp, rowStart = 48.dp,
            // Dock row height and pitch are derived from the focus ring's room around a 44-dp item.
            dockHeight = (ClFocusTokens.scaledSize(44f) * 2f + 44f).dp,
            dockPitch = (ClRingRoom.ringRoomExtent(44f) + 44f).dp,
            dockCircle = 44.dp,
            dockIcon = 24.dp, dockPackIcon = 28.dp, dockPad = 3.dp, dockLabelGap = 3.dp, dockLabelHeight = 20.dp,
            hintBarHeight = 28.dp,
            hintBarStart = 24.dp, hintBarEnd = 28.dp,
            controllerIcon = 28.dp, hintKey = 20.dp, hintAction = 26.dp,
            hintGap = 16.dp, hintKeyGap = 6.dp, hintSkinHeight = 40.dp,
            clockText = ClTextSize(22.sp, 28.sp), clockSuffixText = ClTextSize(12.sp, 16.sp),
            labelText = ClTextSize(14.sp, 20.sp), hintText = ClTextSize(16.sp, 24.sp),
            dialogInset = 12.dp, settingsPageWidth = 600.dp,
        )

        /** The medium baseline. */
        val mediumLayout = ClLayout(
            windowClass = ClHeightClass.Medium,
            edgeTop = 31.dp, edgeBottom = 11.dp, barHeight = 40.dp,
            barStart = 34.dp, barEnd = 33.dp,
            avatar = 40.dp, avatarGlyph = 24.dp, statusIcon = 22.dp, statusGap = 12.dp,
            clockSuffixGap = 3.dp,
            tile = 170.dp, tileGap = 10.dp, rowStart = 71.dp,
            dockHeight = 61.dp, dockPitch = 54.dp, dockCircle = 44.dp,
            dockIcon = 24.dp, dockPackIcon = 28.dp, dockPad = 3.dp, dockLabelGap = 3.dp, dockLabelHeight = 20.dp,
            hintBarHeight = 32.dp,
            hintBarStart = 36.dp, hintBarEnd = 40.dp,
            controllerIcon = 32.dp, hintKey = 20.dp, hintAction = 26.dp,
            hintGap = 20.dp, hintKeyGap = 6.dp, hintSkinHeight = 48.dp,
            clockText = ClTextSize(22.sp, 28.sp), clockSuffixText = ClTextSize(12.sp, 16.sp),
            labelText = ClTextSize(14.sp, 20.sp), hintText = ClTextSize(16.sp, 24.sp),
            dialogInset = 12.dp, settingsPageWidth = 600.dp,
        )

        /** The expanded baseline. */
        val expandedLayout = ClLayout(
            windowClass = ClHeightClass.Expanded,
            edgeTop = 40.dp, edgeBottom = 16.dp, barHeight = 56.dp,
            barStart = 48.dp, barEnd = 48.dp,
            avatar = 56.dp, avatarGlyph = 32.dp, statusIcon = 28.dp, statusGap = 16.dp,
            clockSuffixGap = 4.dp,
            tile = 240.dp, tileGap = 14.dp, rowStart = 96.dp,
            dockHeight = 84.dp, dockPitch = 76.dp, dockCircle = 64.dp,
            dockIcon = 32.dp, dockPackIcon = 36.dp, dockPad = 4.dp, dockLabelGap = 4.dp, dockLabelHeight = 24.dp,
            hintBarHeight = 44.dp,
            hintBarStart = 48.dp, hintBarEnd = 52.dp,
            controllerIcon = 40.dp, hintKey = 28.dp, hintAction = 36.dp,
            hintGap = 28.dp, hintKeyGap = 8.dp, hintSkinHeight = 64.dp,
            clockText = ClTextSize(28.sp, 36.sp), clockSuffixText = ClTextSize(14.sp, 20.sp),
            labelText = ClTextSize(16.sp, 24.sp), hintText = ClTextSize(22.sp, 28.sp),
            dialogInset = 24.dp, settingsPageWidth = 720.dp,
        )

        /** Picks the layout bucket for the window's height class. */
        fun forWindowClass(windowClass: ClWindowClass): ClLayout = when (windowClass.height) {
            // Only the height class decides the bucket; the width part of ClWindowClass is ignored
            // here, so two windows of equal height class but different width get the same layout.
            // The when is exhaustive over ClHeightClass, so adding a height class fails to compile
            // until it gets a bucket here.
            ClHeightClass.Compact -> compactLayout
            // The medium bucket keeps compact's dock circle, icon, pad and label sizes and all
            // four text sizes, but writes dockHeight and dockPitch as literals, 61 and 54, rather
            // than deriving them from the focus-ring helpers as the compact bucket does. A change
            // to those helpers moves the compact dock and leaves this one where it is.
            ClHeightClass.Medium -> mediumLayout
            // The expanded bucket scales every chrome, tile, dock and hint token up, for example
            // tiles of 240 against 170 and 120, and widens settingsPageWidth from 600 to 720. Its
            // dock values, an 84 height and 76 pitch around a 64-dp circle, are also literals and
            // do not follow the focus-ring helpers.
            ClHeightClass.Expanded -> expandedLayout
        }
    }
}
