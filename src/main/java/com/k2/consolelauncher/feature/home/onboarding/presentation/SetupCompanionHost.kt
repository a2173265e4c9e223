/*
 * Backs the setup companion slot with two state flows that callers write to directly. The
 * visibility flag reaches slot readers through active, and render draws the panel only while a
 * model is set.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.presentation.slots.SetupCompanionSlot
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupCompanionModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SetupCompanionHost : SetupCompanionSlot {
    /**
     * Null makes render draw nothing, and each new model recomposes the panel.
     */
    val modelState = MutableStateFlow<SetupCompanionModel?>(null)
    val visibleState = MutableStateFlow(false)

    /**
     * Exposes visibility read-only to the slot's readers.
     */
    override val active: StateFlow<Boolean>
        get() = visibleState

    @Composable
    override fun render(modifier: Modifier) {
        modelState.collectAsState().value?.let { SetupCompanionPanel(it, modifier) }
    }
}
