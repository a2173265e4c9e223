/*
 * Composables that draw the home canvas chrome: a top bar with a profile chip, a title exposed
 * only to accessibility, page dots, a bottom shortcut row, and a search/close chip. canvasTopBar
 * chooses a one-row or two-row layout and sizes it through topBarHeight. It places
 * canvasFocusedTitle and canvasDots, and canvasDots draws one drawCanvasDot per page.
 * CanvasShortcutRow sizes its bar from the layout's dock circle plus ClRingRoom's ring extent. The
 * top-level Dp values are shared sizing constants that feed these heights and dot sizes.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ButtonPrompt
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.feature.home.presentation.DockIcon
import com.k2.consolelauncher.feature.home.presentation.DockShortcutStrip
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.DockRemovalDialog
import com.k2.consolelauncher.feature.home.presentation.ProfileChipWithSlot
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.feature.home.presentation.m3.M3Chrome
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarContent
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Added twice to the bar extent in topBarHeight, once above and once below the bar.
 */
val focusSpacing: Dp = ClFocusTokens.focusInset
/**
 * Added once to topBarHeight and also used as the top bar's bottom padding, so the padding takes
 * back exactly the space it added.
 */
val topBarPadding: Dp = 8.dp

/**
 * Width of an inactive dot and the height of every dot, active or not.
 */
val dotSmallSize = 8.dp
/**
 * Width of the active dot; with the fixed 8dp height this gives a 24x8 pill.
 */
val dotLargeSize = 24.dp

/** Page indicator pill: one dot per page, the active one wider and tinted. */
@Composable
fun canvasDots(
    pageCount: Int,
    activeIndex: Int,
    modifier: Modifier = Modifier,
) {
    // The position is passed 1-based: activeIndex 0 with pageCount 3 passes 1 and 3 as the format
    // arguments.
    val description = stringResource(
        R.string.home_pager_wide_content_description,
        activeIndex + 1,
        pageCount,
    )
    // mergeDescendants makes the dots one accessibility node that carries only the page
    // description.
    Box(
        modifier = modifier
            .testTag("canvas-dots")
            .semantics(mergeDescendants = true) {
                contentDescription = description
            },
    ) {
        M3Chrome(
            horizontalPadding = 10.dp,
            verticalPadding = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        ) {
            // Nothing is clamped. A pageCount of 0 or less draws an empty chrome, and an
            // activeIndex outside 0 until pageCount leaves every dot inactive.
            repeat(pageCount) { page ->
                drawCanvasDot(active = page == activeIndex)
            }
        }
    }
}

/**
 * Draws one dot whose width and colour animate toward the active or inactive target, so a page
 * change shrinks the old dot while the new one grows.
 */
@Composable
fun drawCanvasDot(active: Boolean) {
    val motion = rememberClMotion()
    // Width uses the fast spatial spec and colour uses the default effects spec, so the two
    // changes may finish at different times.
    val width by animateDpAsState(
        targetValue = if (active) dotLargeSize else dotSmallSize,
        animationSpec = motion.spatialSpec(ClMotionSpeed.Fast),
        label = "canvasDotWidth",
    )
    val fill by animateColorAsState(
        targetValue = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
        animationSpec = motion.effectsSpec(ClMotionSpeed.Default),
        label = "canvasDotColor",
    )
    // Only the width changes; the height stays at dotSmallSize and the capsule shape rounds both
    // ends.
    Box(
        Modifier
            .width(width)
            .height(dotSmallSize)
            .background(fill, ClTheme.tokens.shapes.capsule),
    )
}

/** Bottom shortcut row: dock shortcuts in a chrome pill, with an optional settings button at the trailing edge. */
@Composable
fun CanvasShortcutRow(
    dockState: DockState,
    hasDockAssignment: Boolean,
    showSettingsShortcut: Boolean,
    onOpenLaunch: () -> Unit,
    onLongPress: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val layout = LocalClLayout.current
    val colors = MaterialTheme.colorScheme
    val iconSize = layout.dockCircle
    // There is one ring extent above the icon and one below it; if the extent were 6dp and
    // dockCircle 48dp, the bar would be 60dp tall.
    val barHeight = ClRingRoom.ringRoomExtent(iconSize.value).dp * 2 + iconSize
    val screenPadding = layout.screenPaddingStart
    // The pill's padding equals the ring extent, so the ring around each dock icon fits inside the
    // pill.
    val actionBorderWidth = ClRingRoom.ringRoomExtent(iconSize.value).dp
    // This padding is applied on both sides of the pill: half the screen padding plus one icon
    // width. That keeps the pill centred while leaving room for the settings button.
    val glanceIconStartPadding = if (showSettingsShortcut) screenPadding / 2 + iconSize else 0.dp
    // Shortcuts are hidden only when there are no current buttons and no dock assignment; either
    // condition alone shows them.
    val showQuickShortcuts = !(dockState.currentButtons.isEmpty() && !hasDockAssignment)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(barHeight)
            .padding(horizontal = screenPadding / 2),
        contentAlignment = Alignment.Center,
    ) {
        if (showQuickShortcuts) {
            // Keeps the shortcut pill clear of the settings button on the trailing edge.
            Box(
                modifier = Modifier
                    .padding(horizontal = glanceIconStartPadding)
                    .testTag("canvas-shortcuts"),
            ) {
                M3Chrome(
                    surfaced = true,
                    surface = ClTheme.tokens.surfaces.dock,
                    horizontalPadding = actionBorderWidth,
                    verticalPadding = actionBorderWidth,
                    horizontalArrangement = Arrangement.spacedBy(streamButtonGap(), Alignment.CenterHorizontally),
                ) {
                    // expanded follows hasDockAssignment. The trailing lambda draws the settings
                    // dock icon in the tint the strip passes in.
                    DockShortcutStrip(
                        dockState = dockState,
                        expanded = hasDockAssignment,
                        colors = colors,
                        onOpen = onOpenLaunch,
                    ) { tint ->
                        val id = DockId.SETTINGS
                        DockIcon(dockState.iconSpec(id), id, tint)
                    }
                }
            }
        }

        if (showSettingsShortcut) {
            // Aligned to CenterEnd inside the padded Box, so it sits in the space the pill's
            // padding leaves free.
            StreamButton(
                stringResource(R.string.home_action_settings),
                colors.onSecondaryContainer,
                onLongPress,
                Modifier.align(Alignment.CenterEnd),
                shape = MaterialTheme.shapes.large,
                fillColour = colors.secondaryContainer,
            ) {
                Icon(Icons.Filled.Settings, contentDescription = null)
            }
        }
    }
    // Composed outside the Box, so it is emitted whether or not the shortcuts or settings button
    // are shown.
    DockRemovalDialog(dockState)
}

/** Draws nothing; exposes the focused title to accessibility services only. */
@Composable
fun canvasFocusedTitle(title: String?, modifier: Modifier = Modifier) {
    // A null or blank title returns before anything is emitted, so no empty semantics node
    // appears.
    if (title == null || title.isBlank()) return
    // The Spacer has no size of its own; it depends on the caller's modifier, such as the
    // non-filling weight given in the single-row layout.
    Spacer(
        modifier
            .testTag("canvas-focused-title")
            .semantics {
                contentDescription = title
            },
    )
}

/**
 * Top chrome for the canvas. With a top bar and a view state it uses two rows (profile chip and
 * top bar, then title and page dots); otherwise a single row.
 */
@Composable
fun canvasTopBar(
    editMode: Boolean,
    screenTitle: String?,
    pageCount: Int,
    activeIndex: Int,
    modifier: Modifier,
    editActions: List<String>,
    showTopBar: Boolean,
    mainContent: @Composable (Boolean) -> Unit,
    topViewState: TopViewState?,
) {
    val layout = LocalClLayout.current
    // Both a shown top bar and a non-null view state are needed for the two-row layout, which
    // doubles the block height in topBarHeight.
    val useHeightForUser = showTopBar && topViewState != null
    Box(
        modifier = modifier
            .testTag("canvas-top-bar")
            .fillMaxWidth()
            .height(topBarHeight(layout, useHeightForUser))
            .padding(
                start = layout.screenPaddingStart / 2,
                end = layout.screenPaddingEnd / 2,
                bottom = topBarPadding,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The edit-mode outline is on this inner Box, so it wraps the content area inside the
        // outer padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .editModeOutline(editMode),
            contentAlignment = Alignment.Center,
        ) {
            // The explicit null check on topViewState lets it be smart-cast for M3TopBarContent;
            // useHeightForUser alone does not do that.
            if (topViewState != null && useHeightForUser) {
                // Each row takes the single-row bar height.
                val rowHeight = topBarHeight(layout, false)
                Column(Modifier.fillMaxSize()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(rowHeight),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ProfileChipWithSlot {
                            Spacer(Modifier.width(layout.screenPaddingStart / 2))
                        }
                        M3TopBarContent(topViewState, layout)
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(rowHeight),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            canvasFocusedTitle(screenTitle)
                        }
                        // Dots appear only with more than one page. mainContent is called with
                        // true before the dots and with false after them.
                        if (pageCount > 1) {
                            Row(
                                modifier = Modifier.padding(start = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                mainContent(true)
                                canvasDots(pageCount, activeIndex)
                                mainContent(false)
                            }
                        }
                    }
                }
            } else {
                // Single-row layout, used when there is no top bar or no view state.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ProfileChipWithSlot {
                            Spacer(Modifier.width(layout.screenPaddingStart / 2))
                        }
                        canvasFocusedTitle(screenTitle, Modifier.weight(1f, fill = false))
                        // Without a top bar the dots sit inline next to the title. With a top bar
                        // they move to the trailing group below.
                        if (pageCount > 1 && !showTopBar) {
                            canvasDots(pageCount, activeIndex)
                        }
                    }
                    // With no top bar, this weighted Spacer splits the width with the weighted
                    // Row, so the chip group is centred in the left half. With a top bar it has no
                    // size, and the Row takes all the space left by the trailing dots.
                    Spacer(if (showTopBar) Modifier else Modifier.weight(1f))
                    if (pageCount > 1 && showTopBar) {
                        Row(
                            modifier = Modifier.padding(start = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            mainContent(true)
                            canvasDots(pageCount, activeIndex)
                            mainContent(false)
                        }
                    }
                }
            }
        }
        // Composed after the content inside the outer Box, so the edit actions draw on top of it.
        if (editMode) {
            EditModeActions(editActions)
        }
    }
}

/**
 * With barHeight 56dp and focusInset 4dp, the icon block is 64dp. The height is then 72dp for one
 * row, or 8 + 128 = 136dp when the flag is set.
 */
fun topBarHeight(layout: ClLayout, useHeightForUserChromeRow: Boolean): Dp {
    val barExtent = layout.barHeight
    val iconBlockHeight = focusSpacing * 2 + barExtent
    return topBarPadding + iconBlockHeight * if (useHeightForUserChromeRow) 2 else 1
}

/**
 * Square chip that shows Close when active and Search otherwise, with an optional button prompt
 * badge.
 */
@Composable
fun canvasActionChip(
    active: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onAction: () -> Unit,
    buttonType: ButtonType?,
    showQueryAffordance: Boolean,
) {
    val layout = LocalClLayout.current
    val label = stringResource(if (active) R.string.home_action_close else R.string.home_action_search)
    // The chip is 4dp wider than the dock circle, and the icon below takes half of that size.
    val chipSize = layout.dockCircle + 4.dp
    Box(modifier = modifier.size(chipSize)) {
        val surface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Chip)
        val shape = ClTheme.tokens.shapes.capsule
        val contentColor = MaterialTheme.colorScheme.onSurface
        // When disabled, the chip is still drawn at 0.3 alpha and clicks are ignored. Focus
        // traversal always skips it, whatever enabled is.
        ClSurfaceContainer(
            surface,
            shape,
            Modifier
                .size(chipSize)
                .alpha(if (enabled) 1f else 0.3f)
                .focusProperties { canFocus = false }
                .semantics { contentDescription = label }
                .clickable(enabled = enabled, role = Role.Button, onClick = onAction),
            contentColor,
            2.dp,
        ) {
            Icon(
                imageVector = if (active) Icons.Filled.Close else Icons.Filled.Search,
                contentDescription = null,
                modifier = Modifier.size(chipSize / 2),
            )
        }
        // The badge appears only for a non-null type other than NONE. The 4dp offset lets it hang
        // past the chip's bottom-end corner.
        if (buttonType != null && buttonType != ButtonType.NONE) {
            ButtonPrompt(
                type = buttonType,
                circleButtons = showQueryAffordance,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(4.dp, 4.dp)
                    .size(layout.hintKey),
                promptTextColor = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
