/*
 * Reports the current external game detection tier and opens the system settings screens that
 * grant the needed access. refresh asks an implementation to recheck.
 */
package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ExternalGameDetectionGateway {
    val state: StateFlow<ExternalGameDetectionTier>

    fun openAccessibilitySettings()
    fun openUsageAccessSettings()
    fun refresh()

    /**
     * Implementation whose state stays None and whose actions all do nothing.
     */
    object None : ExternalGameDetectionGateway {
        override val state: StateFlow<ExternalGameDetectionTier> = MutableStateFlow(ExternalGameDetectionTier.None)
        override fun openAccessibilitySettings() = Unit
        override fun openUsageAccessSettings() = Unit
        override fun refresh() = Unit
    }
}
