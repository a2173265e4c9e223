/*
 * Draws a browser of shortcut rows: a header row with optional action buttons and a done button,
 * an optional stage, then either a spinner, an empty message or a lazy grid of rows, with the find
 * sheet drawn over them. Rows come from the items of BrowseListData, and each BrowseRow reports
 * focus through onShortcutFocused and clicks through either onSelect or the injected
 * ShortcutLauncher. The caller owns whether find is open; this surface only asks for a change
 * through onFindOpenChange, from Back and from the filter key's release. The grid's scroll state
 * lives here and is sent back to the first row whenever resetKey or section changes.
 */
@file:JvmName("BrowseSurfaceKt")

package com.k2.consolelauncher.feature.home.presentation.browse

import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.swapFaceButtons
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncher
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The shared browser of the app drawer and the folders: the caller's [header], an optional row of
 * [actions] and [done], and the rows of [data] as a grid or a list ([listStyle]). A change of
 * [resetKey] or [section] scrolls back to the first row. Back closes find first, then goes to
 * [onClose]. Choosing a row hands it to [onSelect] when given (a pick), else launches it.
 */
@Composable
internal fun BrowseSurface(
    data: BrowseListData,
    findState: FindSheetState,
    findActions: FindSheetActions,
    findOpen: Boolean,
    onFindOpenChange: (Boolean) -> Unit,
    header: @Composable () -> Unit,
    location: ShortcutLocation,
    controls: BrowseControls,
    modifier: Modifier,
    listStyle: BrowseListStyle,
    activeShortcutId: () -> ShortcutId?,
    onShortcutFocused: (ShortcutId) -> Unit,
    actions: List<BrowseAction>?,
    activeIds: Set<ShortcutId>,
    onSelect: ((ShortcutEntity) -> Unit)?,
    onClose: () -> Unit,
    hasGlassEffect: Boolean,
    resetKey: Int,
    done: BrowseDone?,
    titles: List<String>,
    onReorder: ((List<ShortcutViewState>) -> Unit)?,
    onLongPress: ((ShortcutViewState) -> Unit)?,
    stage: (@Composable () -> Unit)?,
    reorderable: Boolean,
    section: Any?,
    topPadding: Dp,
    compact: Boolean,
) {
    // Read once per composition; the reset effect below and every row lambda use this same
    // snapshot of the rows.
    val items = data.items
    val launcher = koinInject<ShortcutLauncher>()
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    // Remembered, so the find sheet gets one BrowseMetrics instance for as long as this surface
    // stays composed.
    val metrics = remember { BrowseMetrics() }

    // Runs on first composition as well as on every change of either key; the size check skips the
    // scroll when there are no rows to scroll to.
    LaunchedEffect(resetKey, section) {
        if (items.size > 0) gridState.scrollToItem(0)
    }
    // Always enabled, so while this surface is composed Back never passes to an outer handler.
    // With find open, the first Back closes find and the second calls onClose.
    BackHandler {
        when {
            findOpen -> onFindOpenChange(false)
            else -> onClose()
        }
    }

    // The first title, when there is one, becomes the pane title for accessibility; an empty
    // titles list sets none.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = topPadding)
            .semantics { titles.firstOrNull()?.let { paneTitle = it } }
            // The filter key's release opens find.
            .onKeyEvent { event ->
                val key = event.nativeKeyEvent
                // Only the release is consumed. The press and every other key return false and
                // pass on, and onKeyEvent here sees only keys that the focused row did not take
                // first.
                if (key.action == KeyEvent.ACTION_UP && key.keyCode == controls.input.keyCodeOpenFilter) {
                    onFindOpenChange(true)
                    true
                } else {
                    false
                }
            }
            .testTag("browseSurface"),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The weight gives the header all leftover width, so the action icons and the done
            // button keep their own size at the row's end.
            Box(Modifier.weight(1f)) { header() }
            actions?.forEach { action ->
                IconButton(onClick = action.onClick) {
                    Icon(action.icon, contentDescription = action.label)
                }
            }
            if (done != null) {
                TextButton(onClick = done.onDone, modifier = Modifier.testTag("browseDone")) { Text(done.label) }
            }
        }
        // The stage, when given, is drawn between the header row and the rows at full column
        // width.
        stage?.invoke()
        // The weight gives this box the column's remaining height. The find sheet is declared
        // after the when, so it is drawn over whichever of the three contents is shown.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // Loading is checked first, so a list that is still loading with zero items shows the
            // spinner rather than the empty message.
            when {
                data.loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                items.isEmpty -> Text(
                    text = stringResource(R.string.browse_empty),
                    modifier = Modifier.align(Alignment.Center).testTag("browseEmpty"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                else -> LazyVerticalGrid(
                    columns = if (listStyle == BrowseListStyle.List) GridCells.Fixed(1) else GridCells.Adaptive(104.dp),
                    state = gridState,
                    contentPadding = PaddingValues(horizontal = if (compact) 8.dp else 16.dp, vertical = 8.dp),
                    modifier = Modifier.fillMaxSize().testTag("browseScroll"),
                ) {
                    // A row with no key is keyed by its index, so its item state follows the slot
                    // instead of the shortcut; a null entry leaves its cell blank.
                    items(items.size, key = { index -> items.keyAt(index) ?: index }) { index ->
                        val state = items[index] ?: return@items
                        // A row is active if it matches activeShortcutId or is in activeIds. A
                        // launch runs in the surface's coroutine scope, so it is cancelled if the
                        // surface leaves composition.
                        BrowseRow(
                            state = state,
                            active = activeShortcutId()?.value == state.id || ShortcutId.of(state.id) in activeIds,
                            onFocused = { onShortcutFocused(ShortcutId.of(state.id)) },
                            onClick = {
                                if (onSelect != null) onSelect(state.entity) else scope.launch { launcher.launch(state.entity, source = null) }
                            },
                        )
                    }
                }
            }
            // The find sheet lies over the rows, as the compiled browser draws it.
            // (Stand-ins: the compiled call passes the find key's button and showFindHints, which the build lacks; its scrim
            // and the sheet's extra rows are left out.)
            FindSheet(
                findOpen,
                findState,
                findActions,
                { onFindOpenChange(false) },
                metrics,
                compact,
                swapFaceButtons(ButtonType.BUTTON_X, controls.swapABXY),
                findState.hasActiveFilter,
            )
        }
    }
}

/** One row of the browser: the shortcut's title, focusable, launching on click. */
@Composable
private fun BrowseRow(
    state: ShortcutViewState,
    active: Boolean,
    onFocused: () -> Unit,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The outer 4 dp lies outside the click and focus area, while the
    // inner 8 dp is inside it. onFocusChanged comes before the focus modifiers so it sees this
    // row's own focus.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .onFocusChanged { if (it.isFocused) onFocused() }
            .clickable(onClick = onClick)
            .focusable()
            .padding(8.dp)
            .testTag("browseItem"),
    ) {
        // Long titles stop at two lines with an ellipsis, and active rows take the primary colour.
        Text(
            text = state.title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            color = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        )
    }
}
