/*
 * Builds the home backdrop's top bar. BackdropTopBar scales the current layout and sizes an end
 * slot from the scaled avatar plus focus ring room. It wraps the status and title pieces in
 * lambdas and hands them to BackdropTopBarContent, which lays them out in a weighted row. The
 * bar's surface container is drawn only when the theme's DockVertical surface asks for one, and
 * then the inner row gets 8 dp more horizontal padding. The dock removal dialog is composed after
 * the row, from the same dockState.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.drawsSurfaceContainer
import com.k2.consolelauncher.feature.home.presentation.DockIcon
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.DockRemovalDialog
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarContent
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopTitle
import com.k2.consolelauncher.feature.home.presentation.m3.chromeContentColor
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import androidx.compose.ui.Modifier

/**
 * Shows the M3 title with the unscaled layout, centred vertically.
 */
@Composable
internal fun BackdropM3TopBar(state: TopViewState) {
    Row(verticalAlignment = Alignment.CenterVertically) { M3TopTitle(state, LocalClLayout.current) }
}

@Composable
internal fun BackdropTopBar(
    onClick: () -> Unit,
    state: TopViewState,
    active: Boolean,
    dockState: DockState,
    modifier: Modifier,
    insets: FocusRequester,
) {
    val layout = LocalClLayout.current
    val backdropLayout = scaleLayout(layout)
    val chromeIcon = scaleLayout(layout).avatar
    // Icon size plus the focus ring room on both sides.
    val chromeSlotSize = chromeRingRoom(layout) * 2f + chromeIcon
    val contentColor = chromeContentColor()
    // Chooses the end slot: the status glyph only when the dock has no current buttons, or an
    // empty gap of the same size.
    val hasDockItems = !dockState.currentButtons.isEmpty()

    val status: @Composable () -> Unit = {
        BackdropStatus(contentColor, backdropLayout, layout) { tint ->
            DockIcon(dockState.iconSpec(DockId.SETTINGS), DockId.SETTINGS, tint)
        }
    }
    val title: @Composable () -> Unit = {
        BackdropTitle(backdropLayout, layout, dockState, onClick, contentColor, active, state)
    }

    // The bar borrows the vertical dock's surface, so its look follows the theme's dock styling.
    val surface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.DockVertical)
    val drawSurface = drawsSurfaceContainer(surface)
    val surfaceModifier = if (drawSurface) Modifier.clSurfaceContainer(surface) else Modifier

    Row(modifier.fillMaxWidth().then(surfaceModifier), verticalAlignment = Alignment.CenterVertically) {
        BackdropTopBarContent(hasDockItems, chromeSlotSize, drawSurface, layout, insets, status, title)
    }
    DockRemovalDialog(dockState)
}

/**
 * Ring room for one side, taken from the scaled avatar's dp value; the slot size doubles it. For
 * example, a 40 dp icon with 4 dp of room gives a 48 dp slot.
 */
internal fun chromeRingRoom(layout: ClLayout) = ClRingRoom.ringRoomExtent(scaleLayout(layout).avatar.value).dp

/** The settings glyph of the bar's status slot, in the bar's content colour. */
@Composable
internal fun BackdropStatus(
    contentColor: Color,
    backdropLayout: ClLayout,
    layout: ClLayout,
    icon: @Composable (Color) -> Unit,
) {
    // Sized to the scaled avatar, so the glyph sits centred inside the larger slot that
    // BackdropTopBarContent gives it.
    Box(Modifier.size(backdropLayout.avatar), contentAlignment = Alignment.Center) {
        icon(contentColor)
    }
}

/**
 * The settings button (its glyph from the dock's icon pack), then, when [active], the status
 * and the clock of [state].
 */
@Composable
internal fun BackdropTitle(
    backdropLayout: ClLayout,
    layout: ClLayout,
    dockState: DockState,
    onClick: () -> Unit,
    contentColor: Color,
    active: Boolean,
    state: TopViewState,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(backdropLayout.statusGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The transparent flag comes from whether the dock's icon pack marks the settings glyph as
        // transparent.
        StreamButton(
            label = stringResource(R.string.dock_cl_settings),
            textColour = LocalThemeTokens.current.colors.text,
            onClick = onClick,
            focusColour = contentColor,
            transparent = dockState.isTransparentPackIcon(DockId.SETTINGS),
        ) { tint -> DockIcon(dockState.iconSpec(DockId.SETTINGS), DockId.SETTINGS, tint) }
        // The two pieces use different layouts: the content gets the scaled one, and the title
        // gets the unscaled one.
        if (active) {
            M3TopBarContent(state, backdropLayout)
            BackdropM3TopBar(state)
        }
    }
}

/**
 * The bar's row: [title] at the start and, when the dock holds no buttons (so no settings
 * button stands in it), the [status] slot at the end. [insets] takes focus moving up from
 * the shelf.
 */
@Composable
internal fun RowScope.BackdropTopBarContent(
    hasDockItems: Boolean,
    chromeSlotSize: Dp,
    drawSurface: Boolean,
    layout: ClLayout,
    insets: FocusRequester,
    status: @Composable () -> Unit,
    title: @Composable () -> Unit,
) {
    // Weight 1 takes the width left in the outer row. The bar's start and end padding come first,
    // then the extra 8 dp when a surface is drawn. The focus requester sits inside both paddings.
    Row(
        Modifier
            .weight(1f)
            .height(layout.barHeight)
            .padding(start = layout.barStart, end = layout.barEnd)
            .padding(horizontal = if (drawSurface) 8.dp else 0.dp)
            .focusRequester(insets),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        title()
        // Pushes the end slot against the far edge.
        Spacer(Modifier.weight(1f))
        // Both branches take chromeSlotSize, so the title keeps its place when dock buttons appear
        // or go.
        if (!hasDockItems) {
            Box(Modifier.size(chromeSlotSize), contentAlignment = Alignment.Center) { status() }
        } else {
            Spacer(Modifier.width(chromeSlotSize))
        }
    }
}
