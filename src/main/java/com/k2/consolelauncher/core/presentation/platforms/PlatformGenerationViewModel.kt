package com.k2.consolelauncher.core.presentation.platforms

import kotlinx.coroutines.flow.StateFlow
import unnamed.ViewModelBase

/**
 * Subclasses expose state through uiState and switch the loading flag via setLoading.
 */
abstract class PlatformGenerationViewModel : ViewModelBase() {
    abstract fun uiState(): StateFlow
    abstract fun setLoading(v: Boolean)
}
