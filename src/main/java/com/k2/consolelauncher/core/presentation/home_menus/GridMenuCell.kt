/*
 * Renders one cell of a paged shortcut grid as a composable lambda object that the grid calls with
 * the cell index. Each cell attaches a focus requester from a shared map and reports focus to the
 * app state and the screen model. Direction keys reorder the full shortcut list, which is saved
 * through the screen model and followed by a haptic pulse and, when needed, a pager scroll.
 * Drawing is handed to launchableView, and the dialog state is read from and written back to the
 * shared MutableState.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.presentation.HandheldUiState
import com.k2.consolelauncher.core.presentation.MainScreenScreenModel
import com.k2.consolelauncher.core.presentation.components.NinePatchTintMode
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutDialogState
import com.k2.consolelauncher.core.presentation.components.shortcuts.buildShortcutCallbacks
import com.k2.consolelauncher.core.presentation.components.shortcuts.keyEventToBoolean
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.launchableView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Contenido de cada celda de la cuadrícula de accesos directos del GridMenu.
 * Las teclas de dirección reordenan el acceso directo y, si cambia de página, desplazan el pager.
 */
internal class GridMenuCell(
    private val shortcuts: List<ShortcutViewState>,
    private val columns: Int,
    private val focusRequesters: MutableMap<ShortcutId, FocusRequester>,
    private val allShortcuts: List<ShortcutViewState>,
    private val screenModel: MainScreenScreenModel,
    private val vibrate: Vibrate,
    private val view: View,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val appState: AppState,
    private val columnCount: MutableState<Int>,
    private val focusedId: MutableState<ShortcutId?>,
    private val iconFile: File?,
    private val iconScale: Float?,
    private val tintMode: NinePatchTintMode,
    private val badgeFile: File?,
    private val badgeScale: Float?,
    private val uiState: State<HandheldUiState>,
    private val dialogState: MutableState<ShortcutDialogState>
) : @Composable BoxScope.(index: Int) -> Unit {
    
    @Composable
    override fun invoke(boxScope: BoxScope, index: Int) {
        // An index past this page's list renders nothing.
        val shortcut = shortcuts.getOrNull(index) ?: return
        val sid = shortcut.id
        // Position in the full list, e.g. columnCount 2, columns 6, index 3 gives 15; the lambda
        // below captures it at composition.
        val globalIndex = readIntState(columnCount) * columns + index
        val reqId = ShortcutId.of(sid)
        // Requesters are created once per id and kept in the shared map, so later recompositions
        // reuse the same one.
        val fr = focusRequesters.getOrPut(reqId) { FocusRequester() }
        
        val cellModifier = Modifier
            .focusRequester(fr)
            .onKeyEvent { event ->
                val dir = keyEventToBoolean(event.nativeKeyEvent) ?: return@onKeyEvent false
                // Without this guard coerceIn(0, -1) would throw, because its upper bound would be
                // below its lower bound.
                if (allShortcuts.isEmpty()) return@onKeyEvent false
                // A true direction moves the shortcut one slot back; false moves it one slot
                // forward.
                val newIndex = if (dir) globalIndex - 1 else globalIndex + 1
                val ids = allShortcuts.map { ShortcutId.of(it.id) }.toMutableList()
                // At an edge the target is clamped, so moving back from 0 keeps the item in place
                // but still saves and vibrates.
                val clampedNew = newIndex.coerceIn(0, ids.lastIndex)
                // Remove, then insert: [A,B,C,D] with globalIndex 1 moving forward becomes
                // [A,C,D], then [A,C,B,D].
                ids.add(clampedNew, ids.removeAt(globalIndex))
                screenModel.saveShortcutOrder(ids)
                vibrate.performHaptic(view)
                focusedId.value = ShortcutId.of(sid)
                // Example: clampedNew 6 with 6 columns lands on page 1.
                val targetPage = clampedNew / columns
                // scrollToPage suspends and onKeyEvent does not, so the scroll runs in a launched
                // coroutine.
                if (targetPage != readIntState(columnCount)) scope.launch { pagerState.scrollToPage(targetPage) }
                // Returning true consumes the key so it does not travel further.
                true
            }
            .onFocusChanged { if (it.isFocused) { appState.selectShortcut(sid); screenModel.selectedShortcut.value = ShortcutId.of(sid) } }
            
        Box(cellModifier) {
            // Holds null when uiState has no entry with this shortcut's id.
            val shortData = uiState.value.shortcutData.find { it.id.value == sid }
            // This cell passes the current dialog state in, and its callback writes changes back
            // to the shared state.
            launchableView(
                shortcut = shortcut,
                callbacks = buildShortcutCallbacks(
                    shortcut = shortcut,
                    shortData = shortData,
                    isStatusBar = false, isGlobal = false, navActions = null,
                    onSelect = { appState.selectShortcut(it.value) },
                    onDialogStateChange = { dialogState.value = it },
                    callIntent = { /* no-op */ }
                ),
                dialogState = dialogState.value,
                shortData = shortData,
                modifier = Modifier,
                iconFile = iconFile,
                iconScale = iconScale,
                tintMode = tintMode,
                badgeFile = badgeFile,
                badgeScale = badgeScale
            )
        }
    }
}
