package com.k2.consolelauncher.feature.home.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Mapped view of the upstream flow: the downstream collector is wrapped so each value is transformed before it is emitted.
class LoungeGatewayContentMap(
    @JvmField val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Collection is cold: each call starts a fresh upstream collection, so every collector gets
     * its own run.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Collection runs in the caller's coroutine.
        upstream.collect(LoungeContentCollector(collector))
    }
}
