package com.k2.consolelauncher.core.presentation.platforms

import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage
import kotlinx.coroutines.flow.StateFlow

/**
 * Subclasses expose state through uiState and start a run via onGenerateClicked.
 */
abstract class PlatformGenerationViewModel : ViewModel() {
    abstract val uiState: StateFlow<List<TextMessage>>
    abstract fun onGenerateClicked(loading: Boolean)
}
