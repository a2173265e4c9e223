/*
 * Lays out the handheld home screen as a full-screen ConstraintLayout: a controller chip pinned
 * top-centre, an optional top row, a free-mode row of shortcuts centred in the screen, and a dock
 * at the bottom. The screen model's uiState flow is collected, so each new state recomposes the
 * layout. Shortcut reordering and default clicks are passed back to the model. Half of the top and
 * bottom safe-drawing insets is used as spacing.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.k2.consolelauncher.core.presentation.MainScreenScreenModel
import com.k2.consolelauncher.core.presentation.TopViewRow
import com.k2.consolelauncher.core.presentation.rememberTopViewState
import com.k2.consolelauncher.core.presentation.components.Dock
import com.k2.consolelauncher.core.presentation.components.DockColorMode
import com.k2.consolelauncher.core.presentation.components.isAdaptiveContent
import com.k2.consolelauncher.core.presentation.components.rememberDockState
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutList
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutListType
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutLocation
import com.k2.consolelauncher.gamepad.presentation.activeControllerChip

@Composable
fun HandheldView(viewModel: MainScreenScreenModel) {
    val uiState by viewModel.uiState.collectAsState()
    val topViewState = rememberTopViewState(viewModel)
    // Half the top safe-drawing inset, e.g. a 24dp status bar gives 12dp. The top row uses it both
    // as horizontal padding and as its top margin.
    val statusBarPadding =
        WindowInsets.safeDrawing.only(WindowInsetsSides.Top).asPaddingValues().calculateTopPadding() / 2
    // Half the bottom inset becomes the dock's bottom margin, lifting it above the navigation
    // area.
    val navigationPadding =
        WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding() / 2
    ConstraintLayout(
        modifier = Modifier.Companion.fillMaxSize(),
    ) {
        // Four references are destructured in order; each composable below binds exactly one of
        // them through constrainAs.
        val (topView, shortcuts, dockRef, controllerChipRef) = createRefs()
        activeControllerChip(
            modifier = Modifier.Companion.constrainAs(controllerChipRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        )

        // The top row is only composed when the content is not adaptive; otherwise the topView
        // reference stays unbound.
        if (!isAdaptiveContent()) {
            TopViewRow(
                modifier = Modifier.Companion
                    .padding(horizontal = statusBarPadding)
                    .constrainAs(topView) {
                        top.linkTo(parent.top, margin = statusBarPadding)
                        // The row is 12% of the parent's height.
                        height = Dimension.Companion.percent(0.120f)
                    },
                topViewState = topViewState,
            )
        }

        val location = ShortcutLocation.Home
        val selectedId = viewModel.selectedShortcutId()
        ShortcutList(
            viewStates = uiState.viewStates,
            data = uiState.shortcutData,
            listType = ShortcutListType.Row,
            location = location,
            selectedId = selectedId,
            modifier = Modifier.Companion.constrainAs(shortcuts) {
                // Linked to all four parent edges, the list is centred on screen independently of
                // the top row and dock, so it can overlap them.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Width fills the space between start and end. For the height below, scale 0.5
                // gives 1.0 × 0.37 = 37% of the parent. Scale 0.2 doubles to 0.4, is raised to
                // 0.5, and gives 18.5%.
                width = Dimension.Companion.fillToConstraints
                // List height follows the doubled scale, never less than 0.5
                height = Dimension.Companion.percent((uiState.scale * 2.0f).coerceAtLeast(0.5f) * 0.37f)
            },
            pinShortcut = { orderedIds ->
                viewModel.saveShortcutOrder(orderedIds)
            },
            freeMode = true,
            onDefaultClicked = viewModel::setLastFocusedShortcutId
        )

        // Dock state is built from the app state's enabled shortcuts rather than from uiState,
        // using handheld colours.
        val dockState = rememberDockState(viewModel.appState.enabledShortcuts, DockColorMode.Handheld)
        Dock(
            modifier = Modifier.Companion.constrainAs(dockRef) {
                bottom.linkTo(parent.bottom, margin = navigationPadding)
                // Absolute left and right keep the dock horizontally centred whatever the layout
                // direction.
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
                // The dock takes 14% of the parent's height.
                height = Dimension.percent(0.140f)
            },
            dockState = dockState
        )
    }
}
