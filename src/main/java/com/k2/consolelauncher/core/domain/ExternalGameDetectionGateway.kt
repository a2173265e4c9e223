package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ExternalGameDetectionGateway {
    val state: StateFlow<ExternalGameDetectionTier>

    fun start()
    fun stop()
    fun refresh()

    object None : ExternalGameDetectionGateway {
        override val state: StateFlow<ExternalGameDetectionTier> = MutableStateFlow(ExternalGameDetectionTier.None)
        override fun start() = Unit
        override fun stop() = Unit
        override fun refresh() = Unit
    }
}
