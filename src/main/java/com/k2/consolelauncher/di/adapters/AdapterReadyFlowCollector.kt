/*
 * For every settings emission, forwards the adapter's credential check downstream; the emitted
 * settings value itself is never read.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.AccountsSettings

import kotlinx.coroutines.flow.FlowCollector

internal class AdapterReadyFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val adapter: OnboardingGatewayAdapter,
) : FlowCollector<AccountsSettings> {
    override suspend fun emit(value: AccountsSettings) {
        // The adapter is queried again on each emission, so each result reflects the adapter's
        // state at that moment.
        downstream.emit(adapter.hasRetroAchievementsCredentials())
    }
}
