/*
 * Draws the pause menu's tab bar, a HUD surface row with optional bumper prompts around a fitting
 * tab row. Every page gets a PauseTab, but FittingTabsMeasurePolicy, using sumWidths, places only
 * a contiguous run that fits the width and includes the selected page. Each tab animates a 0..1
 * progress that drives its background blend and icon tint. Only the selected tab takes the shared
 * focus requester. Key events are previewed on the whole bar and handed to onEscapePage together
 * with that requester.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.background
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.BumperPrompt
import com.k2.consolelauncher.core.presentation.components.BumperSide
import com.k2.consolelauncher.core.presentation.components.ClHint
import com.k2.consolelauncher.core.presentation.components.ClHintBar
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.rememberClMotion
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Evaluated once when the file is initialised. It is passed as minTabWidthDp, which the measure
 * policy rounds to pixels and uses as the gap between tabs, not as a tab width.
 */
private val tabWidth = ClRingRoom.ringRoomExtent(44f).dp

/** A small badge showing the number of connected controllers. */
@Composable
internal fun PauseControllerCount(count: Int, modifier: Modifier) {
    // Fixed 14dp pill in the tertiary colour with the number centred. The Text is not resized to
    // fit, so a count with more digits gets no extra room.
    Box(
        modifier = modifier
            .testTag("pauseControllerCount")
            .size(14.dp)
            .background(LocalThemeTokens.current.colors.tertiary, LocalThemeTokens.current.shapes.pill),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = count.toString(),
            color = LocalThemeTokens.current.colors.onTertiary,
            maxLines = 1,
            style = LocalThemeTokens.current.typography.labelSmall,
        )
    }
}

/** The tab row: a contiguous window clipped to fit, always containing the selected tab. */
@Composable
private fun FittingTabs(
    selectedIndex: Int,
    minTabWidthDp: Dp,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Keyed only on selectedIndex, so a selection change yields a new policy instance and the
    // window is recomputed around the new tab.
    val policy = remember(selectedIndex) {
        // Rebuilt on a selection change so the window follows the selected tab.
        FittingTabsMeasurePolicy(minTabWidthDp, selectedIndex)
    }
    // Every child in content is measured, but children outside the computed window are never
    // placed, so they are not drawn.
    Layout(content = content, modifier = modifier, measurePolicy = policy)
}

@Composable
internal fun hintPill(hints: List<ClHint>, modifier: Modifier) {
    // Passes the hints and modifier to ClHintBar unchanged.
    ClHintBar(hints, modifier)
}

/**
 * The tab bar: a HUD surface holding the fitting tab row, flanked by the bumper prompts while
 * [inPage] is set.
 */
@Composable
internal fun PauseTabBar(
    pages: List<PausePage>,
    page: PausePage,
    onSelect: (PausePage) -> Unit,
    castAvailableCount: Int,
    modifier: Modifier,
    requestTabs: FocusRequester,
    inPage: Boolean,
    onEscapePage: PauseUpFromTabs,
) {
    // One motion instance is shared by all tabs so their animations use the same specs.
    val motion = rememberClMotion()
    // Rebuilt only when onEscapePage changes. The returned Boolean tells onPreviewKeyEvent whether
    // the event is consumed before the focused tab receives it.
    val onKey = remember(onEscapePage) {
        { event: KeyEvent -> onEscapePage.handle(event, requestTabs) }
    }

    // Modifier order matters: the surface is drawn behind everything, key preview and the focus
    // group cover the bumpers and tabs, and the padding sits inside the surface.
    Row(
        modifier = modifier
            .testTag("pauseTabBar")
            .pauseChromeSurface()
            .onPreviewKeyEvent(onKey)
            .focusGroup()
            .padding(horizontal = 12.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (inPage) {
            BumperPrompt(BumperSide.Previous, Modifier.testTag("pauseIndicatorL1"))
        }
        // indexOf gives -1 when page is not in pages. The policy coerces that to 0, so the window
        // then starts at the first tab. weight with fill = false lets the row shrink to its
        // content and caps it at the space left beside the bumpers.
        FittingTabs(
            selectedIndex = pages.indexOf(page),
            minTabWidthDp = tabWidth,
            modifier = Modifier.weight(1f, fill = false),
        ) {
            // A tab is composed for each page regardless of fit. Placement is decided later by the
            // measure policy.
            pages.forEach { p ->
                PauseTab(
                    page = p,
                    selected = p == page,
                    motion = motion,
                    focusRequester = requestTabs,
                    castAvailableCount = castAvailableCount,
                    onSelect = onSelect,
                )
            }
        }
        if (inPage) {
            BumperPrompt(BumperSide.Next, Modifier.testTag("pauseIndicatorR1"))
        }
    }
}

/**
 * One tab of the bar: the page icon on a background that blends from the HUD surface to the accent
 * as the tab becomes selected, with the controller count on the Controllers tab.
 */
@Composable
private fun PauseTab(
    page: PausePage,
    selected: Boolean,
    motion: ClMotion,
    focusRequester: FocusRequester,
    castAvailableCount: Int,
    onSelect: (PausePage) -> Unit,
) {
    // Animates towards 1 when selected and towards 0 otherwise, so both the newly selected tab and
    // the previously selected one blend at once.
    val progress by animateFloatAsState(if (selected) 1f else 0f, motion.spatialSpec(ClMotionSpeed.Default), label = "pauseIndicator")
    val colors = LocalThemeTokens.current.colors
    val shape = LocalThemeTokens.current.shapes.small
    // Linear blend from the HUD fill to the accent colour. For example, progress 0.25 gives a
    // colour a quarter of the way to the accent.
    val background = lerp(ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Hud).fill, colors.accent, progress)
    // The tint switches to the on-accent colour once the blend passes halfway.
    val tint = if (progress < 0.5f) colors.muted else colors.onPrimary
    // The tab shows only an icon, so this title becomes its content description for accessibility.
    val title = pageTitle(page)
    // Tracked locally so clFocusIndicator can draw the ring while this tab holds focus.
    var focused by remember { mutableStateOf(false) }
    // The focus indicator is applied outside the background, and the padding innermost. Clicking
    // calls onSelect even when the tab is already selected.
    Row(
        modifier = Modifier
            .testTag("pauseIndicator:" + page.name)
            // Only the selected tab takes the bar's focus requester.
            .then(if (selected) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { focused = it.isFocused }
            .clFocusIndicator(shape, focused)
            .animateContentSize(motion.spatialSpec(ClMotionSpeed.Default))
            .background(background, shape)
            .selectable(selected, role = Role.Tab, onClick = { onSelect(page) })
            .semantics { contentDescription = title }
            .padding(horizontal = 12.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            // Used as an expression without an else branch, so every PausePage entry must map to
            // an icon. Game and LaunchedGame share one.
            val icon = when (page) {
                PausePage.Overview -> ClIcon.Dashboard
                PausePage.Game, PausePage.LaunchedGame -> ClIcon.GameAsset
                PausePage.Suspended -> ClIcon.History
                PausePage.Achievements -> ClIcon.Trophy
                PausePage.Friends -> ClIcon.GroupAlt
                PausePage.Party -> ClIcon.Groups
                PausePage.Notifications -> ClIcon.Notifications
                PausePage.Controllers -> ClIcon.Games
                PausePage.System -> ClIcon.Tune
            }
            // Decorative icon with no description of its own, since the Row's semantics already
            // carry the title.
            Icon(ClIcons.toImageVector(icon), null, Modifier.size(20.dp), tint)
            // A count of 0 shows no badge.
            if (page == PausePage.Controllers && castAvailableCount > 0) {
                // Anchored top-end, then shifted 10dp right and 6dp up so the badge overhangs the
                // icon's corner.
                PauseControllerCount(castAvailableCount, Modifier.align(Alignment.TopEnd).offset(10.dp, (-6).dp))
            }
        }
    }
}

/** Width of tabs [from]..[to] inclusive, with [gap] between neighbours. */
internal fun sumWidths(gap: Int, widths: List<Int>, from: Int, to: Int): Int {
    // Example: widths [40, 60, 50], gap 8, from 0 to 2 gives 150 + 2 × 8 = 166. When from equals
    // to, the result is that single tab's width.
    var sum = 0
    for (i in from..to) sum += widths[i]
    // If to < from, the loop adds nothing and the gap term is negative, e.g. from 1 to 0 gives -8.
    // The policy only calls this with end ≥ start.
    return (to - from) * gap + sum
}

/** The HUD surface behind the pause chrome. */
@Composable
internal fun Modifier.pauseChromeSurface(): Modifier =
    clSurfaceContainer(
        ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Hud),
        LocalThemeTokens.current.shapes.large,
    )

/**
 * Chooses the resource by ordinal, so the result depends on the declaration order of PausePage.
 * Ordinals 1 and 2 share a resource, and any ordinal above 9 throws.
 */
@Composable
internal fun pageTitle(page: PausePage): String =
    stringResource(
        when (page.ordinal) {
            0 -> 2131887794
            1, 2 -> 2131887878
            3 -> 2131887881
            4 -> 2131887650
            5 -> 2131887759
            6 -> 2131887880
            7 -> 2131887879
            8 -> 2131887877
            9 -> 2131887882
            else -> throw NoWhenBranchMatchedException()
        },
    )
