package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.domain.FocusedShortcutSource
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
