/*
 * Composes the retro details tab for one shortcut: it obtains its screen model through Koin, asks
 * that model to initialize with the shortcut's id value, and places the details content inside
 * StateLayout, which is driven by the model's load state.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.koin.koinScreenModel
import com.k2.consolelauncher.core.presentation.components.layouts.StateLayout
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab

/**
 * Menu tab showing the editable retro metadata of a shortcut.
 */
class ShortcutRetroDetailsTab(val shortcutId: ShortcutId) :
    ShortcutTab(shortcutId, ShortcutMenuTab.RetroDetails) {

    @Composable
    override fun Content() {
        val screenModel = koinScreenModel<ShortcutRetroDetailsScreenModel>()

        val state = screenModel.currentState()

        // Keyed on shortcutId, so initialize runs again only when the id changes, not on every
        // recomposition.
        LaunchedEffect(shortcutId) {
            screenModel.initialize(shortcutId.value)
        }

        // Read by delegation, so a change to loadState triggers recomposition of this content.
        val loadState by screenModel.loadState

        StateLayout(state = loadState, modifier = Modifier.fillMaxSize()) {
            DetailsContent(uiState = state, screenModel = screenModel)
        }
    }
}
