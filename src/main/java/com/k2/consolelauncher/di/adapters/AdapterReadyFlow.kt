package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.AccountsSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the adapter's credential check each time the upstream settings
 * flow emits.
 */
internal class AdapterReadyFlow(
    private val upstream: Flow<AccountsSettings>,
    private val adapter: OnboardingGatewayAdapter,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The settings value itself is ignored; each upstream emission only triggers a fresh
        // credential check.
        upstream.collect(AdapterReadyFlowCollector(collector, adapter))
    }
}
