package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import androidx.compose.runtime.MutableState

/**
 * Adapts a (ShortcutId, GridSpan) callback to setSpanInPlace, unwrapping the id to its raw value
 * and passing the captured repository, list, map and flag.
 */
internal class StreamMenuSpanSetter(
    private val repository: HomeShortcutsRepository,
    private val shortcuts: List<ShortcutViewState>,
    private val spans: Map<ShortcutId, GridSpan>,
    private val spanState: MutableState<Boolean>,
) : (ShortcutId, GridSpan) -> Unit {
    override fun invoke(id: ShortcutId, span: GridSpan) {
        setSpanInPlace(repository, shortcuts, spans, spanState, id.value, span)
    }
}

/**
 * Stores [span] for the tile [id] where it stands: its place in the home order is kept, and
 * [spanState] is raised so the grid brings focus back to the tile once it is laid out again.
 */
internal fun setSpanInPlace(
    repository: HomeShortcutsRepository,
    shortcuts: List<ShortcutViewState>,
    spans: Map<ShortcutId, GridSpan>,
    spanState: MutableState<Boolean>,
    id: String,
    span: GridSpan,
) {
    repository.setShortcutSpan(id, span)
    spanState.value = true
}
