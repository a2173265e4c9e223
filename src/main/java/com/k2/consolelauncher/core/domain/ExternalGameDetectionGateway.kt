package com.k2.consolelauncher.core.domain

import unnamed.StateFlowHolder
import unnamed.SyncStates

interface ExternalGameDetectionGateway {
    val state: StateFlowHolder

    fun start()
    fun stop()
    fun refresh()

    object None : ExternalGameDetectionGateway {
        override val state: StateFlowHolder = SyncStates.wrap(ExternalGameDetectionTier.None)
        override fun start() = Unit
        override fun stop() = Unit
        override fun refresh() = Unit
    }
}
