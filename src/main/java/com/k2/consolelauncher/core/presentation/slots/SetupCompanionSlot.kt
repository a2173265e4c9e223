/*
 * Slot shaped like SettingsCompanionSlot: a render that takes a modifier, plus an active flag
 * exposed as a StateFlow.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

interface SetupCompanionSlot {
    @Composable fun render(modifier: Modifier)

    val active: StateFlow<Boolean>
}
