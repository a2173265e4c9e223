@file:JvmName("SpotlightMenuKt")

package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.feature.home.presentation.DockColorMode
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.feature.home.presentation.RowAnchor
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowList
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.feature.home.presentation.m3.FocusedTitle
import com.k2.consolelauncher.feature.home.presentation.m3.HomeHint
import com.k2.consolelauncher.feature.home.presentation.m3.HomeHintAction
import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBar
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeScaffold
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarChrome
import com.k2.consolelauncher.feature.home.presentation.m3.computeMetrics
import com.k2.consolelauncher.feature.home.presentation.m3.dockBar
import com.k2.consolelauncher.feature.home.presentation.m3.fitsLayout
import com.k2.consolelauncher.feature.home.presentation.m3.scaleLayout
import com.k2.consolelauncher.feature.home.presentation.m3.scaledFocusSize
import com.k2.consolelauncher.feature.home.presentation.rememberDockState
import com.k2.consolelauncher.feature.home.presentation.topViewState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.LocalClLayout
import unnamed.Navigator
import unnamed.ShortcutGroups

/**
 * Spotlight home: the M3 shell with the top bar, the focused tile's title, the row of home tiles,
 * the dock and the hint bar.
 */
@Composable
fun SpotlightMenu(viewModel: MainScreenViewModel) {
    val uiState = viewModel.handheldUiState.collectAsState()
    val topState = topViewState(viewModel)
    val session = viewModel.shortcutListSession
    val editing = session.editState.editing
    val items = ShortcutGroups.rememberRowViewStates(uiState.value.viewStates, viewModel)
    val navigator = ShortcutGroups.rememberRowNavigator(viewModel)
    // True while focus is inside the menu; the row takes focus back only while it is false.
    val menuFocused = remember { mutableStateOf(false) }
    SpotlightView(
        selectionEnabled = editing,
        uiState = uiState,
        header = { metrics -> SpotlightHeader(session, topState, metrics, editing) },
        items = items,
        viewModel = viewModel,
        navigator = navigator,
        spotlightState = menuFocused,
        footer = { metrics ->
            // The dock is always in Handheld colour mode and fills the full width.
            dockBar(rememberDockState(viewModel.gateway.getOrder(), DockColorMode.Handheld), metrics, Modifier.fillMaxWidth())
        },
        overlay = { M3HintBar(SpotlightHints) },
        modifier = Modifier.onFocusChanged { menuFocused.value = it.hasFocus },
    )
}

/** The hints of the Spotlight hint bar: A selects the focused tile, Y opens its options. */
private val SpotlightHints = listOf(
    HomeHint(HomeHintAction.Select, ButtonType.BUTTON_A),
    HomeHint(HomeHintAction.Options, ButtonType.BUTTON_Y),
)

/**
 * The top bar; in edit mode it fades out (keeping its place) and the edit hints show in its
 * stead.
 */
@Composable
private fun SpotlightHeader(session: ShortcutListSession, topState: TopViewState, metrics: M3HomeMetrics, editing: Boolean) {
    Box(Modifier.fillMaxWidth()) {
        Box(Modifier.fadeWhen(editing)) {
            M3TopBarChrome(topState, metrics, header = null)
        }
        if (editing) {
            HomeEditBannerLayer(phaseHints(session.editState.currentPhase, session.editState.currentInput))
        }
    }
}

/**
 * Scales the layout to the screen and lays out the M3 shell: [header] as the top bar, the focused
 * tile's title (not while [selectionEnabled]), the row of [items], [footer] as the dock and
 * [overlay] as the hint bar.
 */
@Composable
internal fun SpotlightView(
    selectionEnabled: Boolean,
    uiState: State<HandheldUiState>,
    header: @Composable (M3HomeMetrics) -> Unit,
    items: List<ShortcutViewState>,
    viewModel: MainScreenViewModel,
    navigator: Navigator,
    spotlightState: MutableState<Boolean>,
    footer: @Composable (M3HomeMetrics) -> Unit,
    overlay: @Composable (M3HomeMetrics) -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier.fillMaxSize()) {
        val layout = LocalClLayout.current
        // The starting scale aims the tile at 40% of the width on tall screens (height at least
        // twice the width) and at 35% otherwise, clamped to 1.0..1.3.
        var scale = (maxWidth * (if (maxHeight >= maxWidth * 2f) 0.4f else 0.35f) / layout.tile).coerceIn(1.0f, 1.3f)
        // Step the scale down until the scaled layout fits.
        while (scale > 1.0f && !fitsLayout(scaleLayout(layout, scale), maxWidth)) {
            scale = (scale - 0.01f).coerceAtLeast(1.0f)
        }
        // If it still doesn't fit at 1.0, keep shrinking down to 0.7, which is used even if it
        // does not fit.
        while (scale > 0.7f && !fitsLayout(scaleLayout(layout, scale), maxWidth)) {
            scale = (scale - 0.01f).coerceAtLeast(0.7f)
        }
        val scaledLayout = scaleLayout(layout, scale)
        val focusedTile = ClFocusTokens.scaledSize(scaledLayout.tile.value).dp
        // The dock room adds the dock label and 8 + 6 of spacing; the row room adds 8.
        val metrics = computeMetrics(
            scaledLayout,
            maxWidth,
            focusedTile + (scaledLayout.dockLabelHeight + 8.dp + 6.dp),
            focusedTile + 8.dp,
        )
        // Created once, shared by the focus row (which reports the focused tile) and the title.
        val focusedBounds = remember { FocusedTileBounds() }
        M3HomeScaffold(
            metrics = metrics,
            fraction = uiState.value.homeIconSizeModifier,
            topBar = { header(metrics) },
            title = if (selectionEnabled) {
                null
            } else {
                {
                    // Rebuilt when the items or the view model change.
                    val title = remember(items, viewModel) {
                        { items.firstOrNull { it.id == viewModel.focusedShortcutId() }?.title }
                    }
                    FocusedTitle(title, focusedBounds, metrics)
                }
            },
            content = {
                SpotlightRow(viewModel, metrics, items, navigator, focusedBounds, spotlightState, uiState)
            },
            dock = { footer(metrics) },
            navigation = { overlay(metrics) },
        )
    }
}

/** The focus row: the home tiles with room above, below and at the ends for the focus ring. */
@Composable
private fun SpotlightRow(
    viewModel: MainScreenViewModel,
    metrics: M3HomeMetrics,
    items: List<ShortcutViewState>,
    navigator: Navigator,
    focusedBounds: FocusedTileBounds,
    spotlightState: MutableState<Boolean>,
    uiState: State<HandheldUiState>,
) {
    val handheld = uiState.value
    // The ring room grows with the icon size, so a larger size widens both the vertical padding
    // and the room at the ends.
    val focusSize = ClFocusTokens.scaledSize(scaledFocusSize(metrics, handheld.homeIconSizeModifier).value).dp
    val rowStart = metrics.layout.rowStart
    val rowLayout = ShortcutRowLayout(
        PaddingValues(rowStart, focusSize, rowStart, focusSize),
        ClRingRoom.ringRoomExtent(scaledFocusSize(metrics, handheld.homeIconSizeModifier).value).dp,
        RowAnchor.Start,
    )
    val onUpdateOrder = remember(viewModel) { viewModel::applyShortcutOrder }
    val requestedFocus = remember(viewModel) { { viewModel.focusedShortcutIdFlow.value } }
    HomeTileList(
        restoreFocus = !spotlightState.value,
        viewModel = viewModel,
        uiState = handheld,
        items = items,
        requestedFocus = requestedFocus,
        onUpdateOrder = onUpdateOrder,
        modifier = Modifier.fillMaxHeight(),
        rowLayout = rowLayout,
        edgePadding = focusSize,
        navigator = navigator,
        focusedBounds = focusedBounds,
    )
}

/** The home tiles in one row, in the order the user sets; the focused tile is reported to the view model. */
@Composable
internal fun HomeTileList(
    restoreFocus: Boolean,
    viewModel: MainScreenViewModel,
    uiState: HandheldUiState,
    items: List<ShortcutViewState>,
    requestedFocus: () -> ShortcutId?,
    onUpdateOrder: (List<ShortcutId>) -> Unit,
    modifier: Modifier,
    rowLayout: ShortcutRowLayout,
    edgePadding: Dp,
    navigator: Navigator,
    focusedBounds: FocusedTileBounds,
) {
    ShortcutRowList(
        items,
        uiState.shortcutData,
        ShortcutLocation.Home,
        modifier,
        onUpdateOrder = onUpdateOrder,
        editing = true,
        requestedFocus = requestedFocus,
        onFocusChange = { id -> viewModel.setFocusedShortcut(id?.value) },
        rowLayout = rowLayout,
        session = viewModel.shortcutListSession,
        restoreFocus = restoreFocus,
        edgePadding = edgePadding,
        navigator = navigator,
        fillBounds = focusedBounds,
    )
}
