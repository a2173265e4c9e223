package com.k2.consolelauncher.settings.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.presentation.slots.SettingsCompanionSlot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Settings' [SettingsCompanionSlot]: renders the latest [SettingsTopScene] published to
 * [topSceneState], keeping the last one shown while the state is null.
 */
class SettingsCompanion : SettingsCompanionSlot {

    val topSceneState = MutableStateFlow<SettingsTopScene?>(null)
    val activeState = MutableStateFlow(false)
    override val active: StateFlow<Boolean> = activeState

    /** Publishes the scene the companion shows; null keeps the last one on screen. */
    fun setTopScene(scene: SettingsTopScene?) {
        topSceneState.value = scene
    }

    @Composable
    override fun render(modifier: Modifier) {
        val current by topSceneState.collectAsState()
        // The remembered state survives recomposition, so a scene shown once stays shown.
        val rendered = remember { mutableStateOf<SettingsTopScene?>(null) }
        val latest = current
        if (latest != null) {
            rendered.value = latest
        }
        val shown = rendered.value
        if (shown != null) {
            TopSceneContent(shown, modifier)
        }
    }
}
