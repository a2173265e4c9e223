package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.domain.FocusedShortcutSource
import com.k2.consolelauncher.core.model.ShortcutId
import org.koin.compose.koinInject

@Composable
fun HomeSelectionRestoreEffect(model: MainScreenViewModel) {
    val source: FocusedShortcutSource = koinInject()
    val controller: FocusedShortcutController = koinInject()
    // Keeps the resume callback reading the latest model without restarting the effect.
    val currentModel by rememberUpdatedState(model)
    LifecycleResumeEffect(Unit) {
        // Runs on every resume, restoring the shortcut focused before pausing.
        source.restoreTo(controller, currentModel.focusedShortcutId())
        onPauseOrDispose { }
    }
}

/**
 * Moves focus to a shortcut that still exists: keeps the current one when present, else
 * [restored] when present, else the first shortcut; nothing happens with an empty list.
 */
internal fun FocusedShortcutSource.restoreTo(controller: FocusedShortcutController, restored: String?) {
    val ids = shortcutsFlow.value
    val focused = focusFlow.value
    // The current focus is still valid, so no focus call is made.
    if (focused != null && ShortcutId.of(focused) in ids) return
    val target = restored?.takeIf { ShortcutId.of(it) in ids } ?: ids.firstOrNull()?.value
    if (target != null) controller.focusShortcut(target)
}
