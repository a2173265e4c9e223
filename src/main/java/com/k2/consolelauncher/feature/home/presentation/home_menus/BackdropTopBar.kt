package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.drawsSurfaceContainer
import com.k2.consolelauncher.feature.home.presentation.DockIcon
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.DockStateEffects
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBar
import com.k2.consolelauncher.feature.home.presentation.m3.chromeContentColor
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import unnamed.b23
import androidx.compose.ui.Modifier
import unnamed.e24
import unnamed.vs7

@Composable
internal fun BackdropM3TopBar(state: TopViewState) {
    M3TopBar(state.topBarState) { BackdropTopBarTitle(state) }
}

@Composable
internal fun BackdropTopBar(
    onClick: () -> Unit,
    state: TopViewState,
    active: Boolean,
    dockState: DockState,
    modifier: Modifier,
    insets: b23,
) {
    val layout = LocalClLayout.current
    // Computed once here and passed to status and title so both use the same tightened layout.
    val backdropLayout = scaleLayout(layout)
    val chromeIcon = scaleLayout(layout).chromeIcon
    // Icon size plus the focus ring room on both sides.
    val chromeSlotSize = chromeRingRoom(layout) * 2f + chromeIcon
    val contentColor = chromeContentColor()
    val hasDockItems = !dockState.items.isEmpty()

    val status: @Composable () -> Unit = {
        BackdropStatus(contentColor, backdropLayout, layout) { tint ->
            DockIcon(dockState.itemFor(DockId.SETTINGS), DockId.SETTINGS, tint)
        }
    }
    val title: @Composable () -> Unit = {
        BackdropTitle(backdropLayout, layout, dockState, onClick, contentColor, active, state)
    }

    val surface = ClTheme.current.surfaces.forKind(SurfaceKind.DockVertical)
    // The surface container is applied only when the theme says this surface draws one; otherwise
    // the plain modifier is used and BackdropTopBarContent is told so.
    val drawSurface = drawsSurfaceContainer(surface)
    val surfaceModifier = if (drawSurface) Modifier.clSurfaceContainer(surface) else Modifier

    e24.c(vs7.e(modifier, 1f).f(surfaceModifier)) {
        BackdropTopBarContent(hasDockItems, chromeSlotSize, drawSurface, layout, insets, status, title)
    }
    // Placed after the layout so dock side effects run whenever this bar is composed, whether or
    // not there are dock items.
    DockStateEffects(dockState)
}

/**
 * Derived from the backdrop-scaled icon, not the base layout icon, so it matches chromeSlotSize.
 */
internal fun chromeRingRoom(layout: ClLayout) = ClFocusTokens.ringRoom(scaleLayout(layout).chromeIcon)
