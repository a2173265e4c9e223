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
private class StreamMenuSpanSetter(
    private val repository: HomeShortcutsRepository,
    private val shortcuts: List<ShortcutViewState>,
    private val spans: Map<ShortcutId, GridSpan>,
    private val spanState: MutableState<Boolean>,
) : (ShortcutId, GridSpan) -> Unit {
    override fun invoke(id: ShortcutId, span: GridSpan) {
        setSpanInPlace(repository, shortcuts, spans, spanState, id.value, span)
    }
}
