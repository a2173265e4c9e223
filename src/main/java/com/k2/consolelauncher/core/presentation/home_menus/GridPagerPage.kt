/*
 * Draws one page of the home shortcut grid. It cuts the full shortcut list down to this page's
 * window, using `pageIndexState`'s value as the page size. Two launched effects resync the shared
 * focus requester map and the selection whenever the window or the model's selected id changes.
 * Cell size comes from the UI state's icon size modifier. The window is then passed with the
 * shared state holders to `StaticGrid` and `GridCellsContent`.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.DpSize
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.presentation.HandheldUiState
import com.k2.consolelauncher.core.presentation.MainScreenScreenModel
import com.k2.consolelauncher.core.presentation.components.NinePatchTintMode
import com.k2.consolelauncher.core.presentation.components.StaticGrid
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutDialogState
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.ui.theme.percentage
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Holds the collaborators and shared mutable state, so the pager can draw any page by invoking one
 * instance with a page number.
 */
@Suppress("LongParameterList")
internal class GridPagerPage(
    private val shortcuts: List<ShortcutViewState>,
    private val focusRequesters: MutableMap<ShortcutId, FocusRequester>,
    private val model: MainScreenScreenModel,
    private val pageIndexState: MutableState<Int>,
    private val selectedShortcut: MutableState<ShortcutId?>,
    private val dialogVisibleState: MutableState<Boolean>,
    private val uiState: State<HandheldUiState>,
    private val vibrate: Vibrate,
    private val view: View,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val appState: AppState,
    private val iconFile: File?,
    private val iconScale: Float?,
    private val tintMode: NinePatchTintMode,
    private val badgeFile: File?,
    private val badgeScale: Float?,
    private val dialogState: MutableState<ShortcutDialogState?>,
) {
    @Composable
    @Suppress("LongMethod")
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // The value of `pageIndexState` is used as the number of shortcuts on each page.
        val pageSize = pageIndexState.value
        val startIndex = page * pageSize
        // Example: with 10 shortcuts, a page size of 4 and page 2, start is 8 and end is coerced
        // from 12 down to 10, so the last page holds 2 items.
        val endIndex = (startIndex + pageSize).coerceAtMost(shortcuts.size)
        // A page that starts at or past the end gets an empty list, because `subList` would throw
        // there; a page size of 0 also gives an empty slice.
        val pageShortcuts =
            if (startIndex < shortcuts.size) {
                shortcuts.subList(startIndex, endIndex)
            } else {
                emptyList()
            }

        // Keyed on the slice, so it reruns each time this page's contents change.
        LaunchedEffect(pageShortcuts) {
            syncShortcutRequesters(
                selectedShortcut = selectedShortcut,
                focusRequesters = focusRequesters,
            )
        }

        // Null when the model reports no selected shortcut.
        val selectedId =
            model.selectedShortcutId()?.let { id ->
                ShortcutId.of(id)
            }
        // Keyed on both the slice and the selected id, so the visible shortcuts are resynced after
        // a selection change as well as after a page change.
        LaunchedEffect(pageShortcuts, selectedId) {
            syncVisibleShortcuts(
                model = model,
                shortcuts = pageShortcuts,
                focusRequesters = focusRequesters,
                dialogVisibleState = dialogVisibleState,
            )
        }

        val baseSize = DpSize(percentage(22).dp, percentage(22).dp)
        // The modifier is doubled, so 0.5 keeps the base size. The floor of 0.5 stops cells from
        // shrinking below half of the base. Example: a modifier of 0.75 gives 1.5 times 22 percent
        // on each side.
        val sizeMultiplier = (uiState.value.homeIconSizeModifier * 2f).coerceAtLeast(0.5f)
        val pageItemSize =
            DpSize(
                width = baseSize.width * sizeMultiplier,
                height = baseSize.height * sizeMultiplier,
            )
        // `remember` keeps one handler across recompositions instead of handing `StaticGrid` a new
        // callback each time.
        val onPageChanged = remember { pageChangeHandler(pageIndexState) }

        StaticGrid(
            itemSize = pageItemSize,
            modifier = Modifier.fillMaxSize(),
            onPageChanged = onPageChanged,
        ) {
            // Receives the page slice and page number together with the full list and the shared
            // state holders.
            GridCellsContent(
                pageShortcuts = pageShortcuts,
                page = page,
                focusRequesters = focusRequesters,
                shortcuts = shortcuts,
                model = model,
                vibrate = vibrate,
                view = view,
                scope = scope,
                pagerState = pagerState,
                appState = appState,
                pageIndexState = pageIndexState,
                selectedShortcut = selectedShortcut,
                iconFile = iconFile,
                iconScale = iconScale,
                tintMode = tintMode,
                badgeFile = badgeFile,
                badgeScale = badgeScale,
                uiState = uiState,
                dialogState = dialogState,
            )
        }
    }
}
